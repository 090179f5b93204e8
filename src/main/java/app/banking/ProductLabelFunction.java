/*
 * One function class serves many small one-argument conversions, chosen by kind: each shared
 * static instance fixes a kind, and invoke switches on it. The kinds cover null-checked string
 * sinks, text extraction, product images, pair formatting, status and product filter chips,
 * iterators, a null test, identity, job and deferred extraction from coroutine context elements,
 * and Koin type names. The instances are made once in the static block, so the same object is
 * reused wherever its field is read.
 */
package app.banking;

import androidx.appcompat.widget.AppCompatEditText;

import statement.ProductSelection;
import statement.StatusSelection;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.domain.type.Product;
import com.v9.app.domain.type.ProductType;
import com.selvenia.v9.R;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import app.ui.input.FilterData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext.Element;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.koin.ext.KClassExtKt;

import kotlin.reflect.KClass;

public final class ProductLabelFunction  extends Lambda implements Function1
{
	public static final ProductLabelFunction onErrorSink;
	public static final ProductLabelFunction onMessageSink;
	public static final ProductLabelFunction textToString;
	public static final ProductLabelFunction onDismiss;
	public static final ProductLabelFunction productImageMapper;
	public static final ProductLabelFunction errorResultMapper;
	public static final ProductLabelFunction resultCompletion;
	public static final ProductLabelFunction titleMapper;
	public static final ProductLabelFunction productLabelMapper;
	public static final ProductLabelFunction cardLabelMapper;
	public static final ProductLabelFunction iteratorMapper;
	public static final ProductLabelFunction nullCheck;
	public static final ProductLabelFunction lineMapper;
	public static final ProductLabelFunction charSequenceToString;
	public static final ProductLabelFunction jobCast;
	public static final ProductLabelFunction deferredCast;
	public static final ProductLabelFunction identity;
	public static final ProductLabelFunction throwableHandler;
	static
	{
		onErrorSink = new ProductLabelFunction(0);
		onMessageSink = new ProductLabelFunction(1);
		textToString = new ProductLabelFunction(2);
		onDismiss = new ProductLabelFunction(3);
		productImageMapper = new ProductLabelFunction(4);
		errorResultMapper = new ProductLabelFunction(5);
		resultCompletion = new ProductLabelFunction(6);
		titleMapper = new ProductLabelFunction(7);
		productLabelMapper = new ProductLabelFunction(8);
		cardLabelMapper = new ProductLabelFunction(9);
		iteratorMapper = new ProductLabelFunction(10);
		// No static instance is built with kind 11 or 18.
		nullCheck = new ProductLabelFunction(12);
		lineMapper = new ProductLabelFunction(13);
		charSequenceToString = new ProductLabelFunction(14);
		jobCast = new ProductLabelFunction(15);
		deferredCast = new ProductLabelFunction(16);
		identity = new ProductLabelFunction(17);
		throwableHandler = new ProductLabelFunction(19);
	}
	public ProductLabelFunction(int paramInt)
	{
		super(1);
		this.kind = paramInt;
	}

	/**
	 * Only null-checks its argument and discards it. Kinds 0, 1 and 3 route their invoke calls
	 * here, and every kind performs the same check.
	 */
	public final void consume(String str)
	{
		switch (kind)
		{
			case 0:
				Intrinsics.checkNotNullParameter(str, "it");
				break;
			case 1:
				Intrinsics.checkNotNullParameter(str, "it");
				break;
			default:
				Intrinsics.checkNotNullParameter(str, "it");
		}
	}
	/**
	 * Builds a filter chip from a product selection, choosing its text resource from three-valued
	 * flags where null means unset. For kind 8, unlockedState true gives parlay and false gives
	 * single; otherwise the product's name resource is used, or 0 when there is no product. Other
	 * kinds also check lockedState when unlockedState is null, and true gives cash out before
	 * falling back to the product name. Example: with unlockedState null and lockedState true,
	 * kind 8 gives the product name but kind 9 gives cash out.
	 */
	public final FilterData toCardItem(ProductSelection productSelection)
	{
		int res;
		switch (kind)
		{
			case 8:
				Intrinsics.checkNotNullParameter(productSelection, "it");
				if (Intrinsics.areEqual(productSelection.unlockedState, true))
				{
					res = R.string.parlay;
				}
				else if (!Intrinsics.areEqual(productSelection.unlockedState, false))
				{
					Product product = productSelection.product;
					if (product != null)
					{
						res = product.getProductName();
						break;
					}
					res = 0;
					break;
				}
				else
				{
					res = R.string.single;
				}
				break;
			default:
				Intrinsics.checkNotNullParameter(productSelection, "it");

				if (Intrinsics.areEqual(productSelection.unlockedState, true))
				{
					res = R.string.parlay;
					break;
				}
				else if (Intrinsics.areEqual(productSelection.unlockedState, false))
				{
					res = R.string.single;
					break;
				}
				else
				{
					if (Intrinsics.areEqual(productSelection.lockedState, true))
					{
						res = R.string.statement_cash_out;
						break;
					}
					else
					{
						Product product = productSelection.product;
						if (product != null)
						{
							res = product.getProductName();
							break;
						}
						res = 0;
					}
					break;
				}
		}



		// The chip's selected state is copied from the selection, whichever text was chosen.
		boolean selected = productSelection.selected;

		FilterData model = new FilterData(selected, res, null);

		return model;
	}
	/**
	 * Casts the argument to the type its kind expects, so passing another type throws
	 * ClassCastException before any work is done.
	 */
	public final Object invoke(Object value)
	{
		Object result;
		switch (kind)
		{
			case 0:
				consume((String) value);
				result = Unit.INSTANCE;
				break;
			case 1:
				consume((String) value);
				result = Unit.INSTANCE;
				break;
			case 2:
				AppCompatEditText editText = (AppCompatEditText)value;
				Intrinsics.checkNotNullParameter(editText, "it");
				// String.valueOf turns a null Editable into the text "null".
				result = String.valueOf(editText.getText());
				break;
			case 3:
				consume((String) value);
				result = Unit.INSTANCE;
				break;
			case 4:
				ProductType productType = (ProductType)value;
				Intrinsics.checkNotNullParameter(productType, "it");
				result = productType.getProductImage();
				break;
			case 5:
				ApiResult apiResult = (ApiResult)value;
				// The API result is ignored; the call only completes with Unit.
				result = Unit.INSTANCE;
				break;
			case 6:
				Pair pair = (Pair)value;
				Intrinsics.checkNotNullParameter(pair, "it");
				// Formats as first, space, colon, space, second; for example the pair ("a", 1)
				// yields "a : 1".
				result = (pair.getFirst() + " : " + pair.getSecond());
				break;
			case 7:
				StatusSelection statusSelection = (StatusSelection)value;
				Intrinsics.checkNotNullParameter(statusSelection, "it");
				boolean statusSelected = statusSelection.selected;
				int titleRes = statusSelection.status.getTitleRes();
				// The chip text is the status's title resource, and the selected state is copied
				// across.
				result = new FilterData(statusSelected, titleRes, null);
				break;
			case 8:
				ProductSelection productSelection = (ProductSelection)value;
				result = this.toCardItem(productSelection);
				break;
			case 9:
				ProductSelection cardSelection = (ProductSelection)value;
				result = this.toCardItem(cardSelection);
				break;
			case 10:
				Iterable iterable = (Iterable)value;
				Intrinsics.checkNotNullParameter(iterable, "it");
				result = iterable.iterator();
				break;
			case 11:
				result = value;
				break;
			case 12:
				// Returns Boolean true only for a null argument.
				if (value == null)
				{
					result = true;
				}
				else
				{
					result = false;
				}
				break;
			case 13:
				String line = (String)value;
				Intrinsics.checkNotNullParameter(line, "line");
				result = line;
				break;
			case 14:
				CharSequence sequence = (CharSequence)value;
				Intrinsics.checkNotNullParameter(sequence, "it");
				result = sequence.toString();
				break;
			case 17:
				result = value;
				break;
			case 18:
				Throwable throwable = (Throwable)value;
				// The throwable is ignored and null is returned.
				result = null;
				break;
			case 15:
				Element jobElement = (Element)value;
				// Keeps the element only if it is a Job, otherwise returns null; the deferred case
				// below does the same for Deferred.
				if (jobElement instanceof Job)
				{
					result = (Job)jobElement;
				}
				else
				{
					result = null;
				}
				break;
			case 16:
				Element deferredElement = (Element)value;
				if (deferredElement instanceof Deferred)
				{
					result = (Deferred)deferredElement;
				}
				else
				{
					result = null;
				}
				break;
			// Default covers kind 19 and any other unlisted value: Koin's name of a definition's type, a
			// KClass (its full name).
			default:
				KClass scopeParam = (KClass)value;
				Intrinsics.checkNotNullParameter(scopeParam, "it");
				result = KClassExtKt.getFullName(scopeParam);
		}
		return result;
	}
	public final int kind;
}
