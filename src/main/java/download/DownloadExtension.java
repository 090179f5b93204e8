/*
 * Use case type with no members of its own.
 */
package download;

public final class DownloadExtension extends app.common.base.UseCase {
}
