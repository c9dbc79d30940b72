/*
 * Stand-in for the entry point of the bundled ad SDK, which is not rebuilt here. It shows no ad:
 * a(...) is the start-up call and b().b(...) the interstitial on leaving; both do nothing.
 */
package android.support.v4.a;

import android.app.Activity;
import android.content.Context;

public final class a {

	private static final a INSTANCE = new a();

	private a() {
	}

	public static void a(Context context) {
	}

	public static a b() {
		return INSTANCE;
	}

	public void b(Activity activity) {
	}
}
