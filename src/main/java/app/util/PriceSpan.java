/*
 * Lazily builds a price caption: the label at 16dp followed by the price at 22dp, joined through
 * SpanUtils. The price is turned into text, passed through PriceNumbers.toDecimalText, cut to two
 * decimals and grouped as "#,##0.00". Text that cannot be parsed is shown as 0.00.
 */
package app.util;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PriceSpan extends Lambda implements Function0 {
    public final String label;
    public final double price;

    public PriceSpan(String label, double price) {
        super(0);
        this.label = label;
        this.price = price;
    }

    @Override
    public final Object invoke() {
        SpannableString label = SpanUtils.withSpan(new SpannableString(this.label), new AbsoluteSizeSpan(16, true));
        String price = String.valueOf(this.price);
        // English symbols keep comma grouping and a dot decimal separator whatever the device
        // locale.
        Locale locale = Locale.ENGLISH;
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(locale);
        Format formatter = new DecimalFormat("#,##0.00", decimalFormatSymbols);
        String formatted;
        try {
            String amount = PriceNumbers.toDecimalText(price);
            // DOWN truncates toward zero, so 1234.567 becomes 1,234.56, not 1,234.57.
            BigDecimal scale = new BigDecimal(amount).setScale(2, RoundingMode.DOWN);
            formatted = formatter.format(scale);
        } catch (NumberFormatException e) {
            formatted = formatter.format(BigDecimal.ZERO);
        }
        Object styled = SpanUtils.concat(
            label,
            SpanUtils.withSpan(new SpannableString(formatted), new AbsoluteSizeSpan(22, true))
        );
        return styled;
    }
}
