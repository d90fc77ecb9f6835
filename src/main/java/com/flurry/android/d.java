package com.flurry.android;

import android.content.Context;

final class d implements Runnable {

    private Context a;
    private FlurryAgent c;
    private boolean b;

    d(FlurryAgent agent, Context context, boolean flag) {
        c = agent;
        a = context;
        b = flag;
    }

    @Override
	public final void run() {
        // access$400 runs only while c.w is false; access$600 always runs.
        if(!c.w)
            FlurryAgent.access$400(c, a);
        FlurryAgent.access$600(c, a, b);
    }
}
