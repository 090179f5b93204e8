package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * A help document's content (reply of getHelpDocByDocId.action); its fields join with the help screens.
 */
public class KFHelpDocModel implements Serializable {
}
