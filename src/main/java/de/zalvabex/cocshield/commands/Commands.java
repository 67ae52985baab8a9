/*
 * Sends simulated screen taps through a root shell and checks for root access. simulateTapOnPoint
 * forwards to the RootManager variant, which runs the system input tap command with the given
 * coordinates.
 */
package de.zalvabex.cocshield.commands;

import android.util.Log;

import com.chrisplus.rootmanager.RootManager;

import java.io.IOException;

public class Commands {

    public static void simulateTapOnPoint(int x, int y) throws IOException {
		// tap through
		simulateTapOnPointRootManager(x, y);
	}

	public static void simulateTapOnPointRootManager(int x, int y) throws IOException {
		Log.d("COCSHIELD_LOG", "simulateTapOnPointRootManager: "+ x + " " + y);

        String command = "/system/bin/input tap " + x + " " + y;
        RootManager.getInstance().runCommand(command);
	}

    public static boolean isRootedOrDebug(){
        return isRooted();
    }

    public static boolean isRooted(){
        // Both calls must return true; because of &&, grantPermission is skipped when hasRooted is
        // false.
        return RootManager.getInstance().hasRooted() &&
               RootManager.getInstance().grantPermission();
    }

}
