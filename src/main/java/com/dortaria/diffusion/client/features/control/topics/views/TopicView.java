package com.dortaria.diffusion.client.features.control.topics.views;

import java.util.Set;

/**
 * A topic view: a rule held by the server that makes reference topics from source topics.
 */
public interface TopicView {

    /**
     * @return the name of the view
     */
    String getName();

    /**
     * @return the view's specification, in the topic view language
     */
    String getSpecification();

    /**
     * @return the roles of the session that created the view
     */
    Set<String> getRoles();
}
