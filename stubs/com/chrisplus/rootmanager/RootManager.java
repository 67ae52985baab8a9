/*
 * Checks for root and runs commands by starting su as a child process, judging the result by its
 * exit code and output.
 */
package com.chrisplus.rootmanager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Stand-in for the RootManager library, which no registry here serves: a small working
 * replacement with only the members this app calls, running commands through the su binary.
 */
public class RootManager {

	private static final RootManager INSTANCE = new RootManager();

	public static RootManager getInstance() {
		return INSTANCE;
	}

	/**
	 * True when an su binary lies on the PATH.
	 */
	public boolean hasRooted() {
		for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
			if (new File(dir, "su").canExecute()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when su runs id -u and answers 0.
	 */
	public boolean grantPermission() {
		try {
			Process process = new ProcessBuilder("su", "-c", "id -u").start();
			String answer = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
			return process.waitFor() == 0 && "0".equals(answer);
		} catch (IOException | InterruptedException e) {
			return false;
		}
	}

	/**
	 * Runs the command through su -c and waits for it; IOException when su cannot be started.
	 */
	public boolean runCommand(String command) throws IOException {
		Process process = new ProcessBuilder("su", "-c", command).start();
		try {
			return process.waitFor() == 0;
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
	}
}
