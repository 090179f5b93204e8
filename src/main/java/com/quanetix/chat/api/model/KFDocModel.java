package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * A help document listed under a category (reply of getHelpDocByCategoryId.action); its fields join with the help screens.
 */
public class KFDocModel implements Serializable {
}
