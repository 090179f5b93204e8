package glide;

import app.common.base.UseCase;

/**
 * Use case with no members of its own; it only shares the UseCase type.
 */
public final class ExtraGlideModule extends UseCase {
}
