// Stand-in for the Flurry analytics SDK (com.flurry.android): sessions and events are written to
// android.util.Log under the "Flurry" tag; nothing is sent. Session start runs the step in d.java.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

    private static final String      TAG   = "Flurry";
    private static final FlurryAgent AGENT = new FlurryAgent();

    /** Whether the agent is set up; d runs that step once. */
    boolean                          w;
    private String                   apiKey;
    /** Sessions started and not yet ended, one per running screen. */
    private int                      sessions;

    private FlurryAgent() {
    }

    public static void onStartSession(final Context context, final String apiKey) {
        AGENT.apiKey = apiKey;
        new d(AGENT, context, AGENT.sessions == 0).run();
    }

    public static void onEndSession(final Context context) {
        if (AGENT.sessions > 0 && --AGENT.sessions == 0) {
            Log.i(TAG, "Session ended: " + context.getClass().getName());
        }
    }

    public static void onEvent(final String eventId) {
        Log.i(TAG, "Event: " + eventId);
    }

    /** Sets the agent up for the application. */
    static void access$400(final FlurryAgent agent, final Context context) {
        agent.w = true;
        Log.i(TAG, "Agent set up for " + context.getPackageName() + " with key " + agent.apiKey);
    }

    /** Counts the screen in the session, and starts the session when it is the first. */
    static void access$600(final FlurryAgent agent, final Context context, final boolean newSession) {
        agent.sessions++;
        if (newSession) {
            Log.i(TAG, "Session started: " + context.getClass().getName());
        }
    }
}
