package de.zalvabex.cocshield.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Vibrator;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import de.zalvabex.cocshield.R;

public class Utils {


	public static Point getScreenSize(Context aCtx)
	{
		WindowManager wm = (WindowManager) aCtx.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
        try {
			Display.class.getDeclaredMethod("getSize");
			display.getSize(size);
		} catch (NoSuchMethodException e) {
			size.set(display.getWidth(), display.getHeight());
		}
        return size;
	}
	
	public static int dpToPixels(int aDpValue, Resources aResources)
	{
		float scale = aResources.getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel. For example, 5 dp at density
		// 1.5 gives 7.5, plus 0.5 is 8.0, so the result is 8.
		int calculatedPixels = (int) (aDpValue * scale + 0.5f);
		return calculatedPixels;
	}
	
	
	/**
	 * Scales the given view up. {@link View#startAnimation(android.view.animation.Animation)}
	 * @param view the view to animate up
	 * @param ctx the app context
	 */
	public static void animateScaleUp(View view, Context ctx) {
		Animation scaleUp = AnimationUtils.loadAnimation(ctx, R.anim.scale_up);
		view.startAnimation(scaleUp);
	}
	
	/**
	 * Scales the given view down. {@link View#startAnimation(android.view.animation.Animation)}
	 * @param view the view to animate down
	 * @param ctx the app context
	 */
	public static void animateScaleDown(View view, Context ctx) {
		Animation scaleDown = AnimationUtils.loadAnimation(ctx, R.anim.scale_down);
		view.startAnimation(scaleDown);
	}
	
	/**
	 * Scales the given view up and down. {@link View#startAnimation(android.view.animation.Animation)}
	 * @param view the view to animate up and down
	 * @param ctx the app context
	 */
	public static void animateScaleUpAndDown(final View view, final Context ctx) {
		Animation scaleUp = AnimationUtils.loadAnimation(ctx, R.anim.scale_up);
		view.startAnimation(scaleUp);
		scaleUp.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationEnd(Animation animation) {
				animateScaleDown(view, ctx);
			}
		});
		
	}

	public static void vibrate(Context aContext){
		// Alternating off/on durations in milliseconds. There is no initial delay, then three 6 ms
		// pulses separated by 20 ms gaps. Passing -1 plays the pattern once without repeating.
		long[] pattern = {0,
				6,20,6,20,6,20};
		((Vibrator)aContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(pattern, -1);
	}


    /**
     * startActivity throws ActivityNotFoundException if no installed app can view the URL.
     */
    public static void openExternalHowtoUrl(Context aContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(aContext.getResources().getString(R.string.root_howto_url)));
        aContext.startActivity(intent);
    }

    /**
     * Same as the howto link, but it reads credits_url instead.
     */
    public static void openExternalCreditsUrl(Context aContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(aContext.getResources().getString(R.string.credits_url)));
        aContext.startActivity(intent);
    }
}
