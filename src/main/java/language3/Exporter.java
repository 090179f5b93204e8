/*
 * A use case that holds a locale detector. The detector is its only constructor argument and is
 * checked for null before being stored in a public field.
 */
package language3;

import app.common.base.UseCase;

import app.language.LocaleDetector;

import kotlin.jvm.internal.Intrinsics;

public final class Exporter extends UseCase {

	public final LocaleDetector languageUseCase;

	public Exporter(LocaleDetector getLanguageUseCase) {
		Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
		this.languageUseCase = getLanguageUseCase;
	}
}
