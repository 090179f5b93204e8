package language3;

import com.bumptech.glide.e_2;

import app.language.LocaleDetector;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the given LocaleDetector; null is rejected before assignment.
 */
public final class Exporter extends e_2 {

	public final LocaleDetector languageUseCase;

	public Exporter(LocaleDetector getLanguageUseCase) {
		Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
		this.languageUseCase = getLanguageUseCase;
	}
}
