/*
 * CharTransition.setChar switches on these ordinals, so their order matters.
 */
package ticker.text;

public enum ScrollDirection {
   ANY,
   UP,
   DOWN;
}
