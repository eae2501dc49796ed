package de;

import java.util.Map;

import messaging.CallResult;

/** Processes text with the app's text actions. */
public interface ProcessTextHandler {
    /** Runs the action with the given id on the text; the processed text goes to the result. */
    void processTextAction(String actionId, String text, boolean readOnly, CallResult result);

    /** The available text actions, by id to label. */
    Map<String, String> queryTextActions();
}
