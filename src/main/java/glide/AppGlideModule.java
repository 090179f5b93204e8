package glide;

import com.bumptech.glide.e_2;

/**
 * Module class with no members; all behaviour comes from e_2.
 */
public final class AppGlideModule extends e_2 {
}
