/*
 * Adds no members of its own; its behaviour comes wholly from JobCancellingViewModel.
 */
package app.picker;

import app.common.base.JobCancellingViewModel;

public final class PhotoPickerViewModel extends JobCancellingViewModel {
}
