package com.pridarel.dogs.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pridarel.dogs.MyOptions;

/**
 * Opens the store and Facebook pages that MyOptions names. Rating and liking are recorded in
 * MyRates, so the rate prompt is not shown again once rated.
 */
public class MyRater {

	public static void GetMore(Activity AGame) {
		OpenPage(AGame, "market://search?q=pub:" + MyOptions.moreUrl);
	}

	public static void RateMe(Activity AGame) {
		OpenPage(AGame, "market://details?id=" + MyOptions.rateUrl);
		MyRates.SetRated(AGame);
	}

	public static void LikeMe(Activity AGame) {
		// fbUrl is already encoded as a query parameter.
		OpenPage(AGame, "http://www.facebook.com/plugins/like.php?href=" + MyOptions.fbUrl);
		MyRates.SetLiked(AGame);
	}

	private static void OpenPage(Activity AGame, String AUrl) {
		AGame.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AUrl)));
	}
}
