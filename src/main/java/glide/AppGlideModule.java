package glide;

import app.common.base.UseCase;

/**
 * Module class with no members; all behaviour comes from e_2.
 */
public final class AppGlideModule extends UseCase {
}
