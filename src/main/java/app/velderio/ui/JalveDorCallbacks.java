/*
 * Empty marker interface with no members.
 */
package app.velderio.ui;

public interface JalveDorCallbacks {
}
