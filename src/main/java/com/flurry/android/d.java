/*
 * Holds a FlurryAgent, a context and a flag so that two agent calls can run later on whatever
 * thread executes this runnable.
 */
package com.flurry.android;

import android.content.Context;

final class d implements Runnable {

    private Context context;
    private FlurryAgent agent;
    private boolean flag;

    d(FlurryAgent agent, Context context, boolean flag) {
        this.agent = agent;
        this.context = context;
        this.flag = flag;
    }

    @Override
	public final void run() {
        // access$400 runs only while agent.w is false; access$600 always runs.
        if(!agent.w)
            FlurryAgent.access$400(agent, context);
        // The constructor's flag is passed on unchanged here.
        FlurryAgent.access$600(agent, context, flag);
    }
}
