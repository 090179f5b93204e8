package com.evdedex.api.response.model;

import java.util.Arrays;

import conversation.ParticipantRole;

/**
 * A conversation's or dialog's participants by role, as the server lists them ("participants" /
 * "participantsDetails"): the consumers, the agents, the assigned agent, and all agents together.
 */
public final class Participants {
    public String[] CONSUMER = new String[0];
    public String[] AGENTS = new String[0];
    public String[] ASSIGNED_AGENT = new String[0];
    public String[] ALL_AGENTS = new String[0];
    /** Controller (system) participants; lost: no role of the tree fills it (ParticipantRole has CONSUMER/AGENT only). */
    public String[] CONTROLLER = new String[0];

    /** Adds the ids under their role: consumers, or agents (who also count among all agents). */
    public void add(String[] ids, ParticipantRole role) {
        if (role == ParticipantRole.CONSUMER) {
            CONSUMER = concat(CONSUMER, ids);
        } else {
            AGENTS = concat(AGENTS, ids);
            ALL_AGENTS = concat(ALL_AGENTS, ids);
        }
    }

    /** Every participant's id: the consumers first, then all agents. */
    public String[] all() {
        return concat(CONSUMER, ALL_AGENTS);
    }

    private static String[] concat(String[] first, String[] second) {
        String[] both = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        return both;
    }

    @Override
    public String toString() {
        return "Participants{consumers=" + Arrays.toString(CONSUMER) + ", agents=" + Arrays.toString(AGENTS) + "}";
    }
}
