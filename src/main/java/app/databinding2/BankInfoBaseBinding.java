/*
 * Abstract binding that holds two text views of a bank-info layout, assigned once by a subclass
 * constructor and exposed as final public fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class BankInfoBaseBinding extends ViewDataBinding {

    public final V9TextView bankAccountView;
    
    public final V9TextView tvBankName;
    
        public BankInfoBaseBinding(Object _bindingComponent, View _root,
        V9TextView bankAccountView, V9TextView bankNameView
        ) {
            // The 0 registers no observable fields, so no field change here can trigger a rebind.
            super(_bindingComponent, _root, 0);
                    this.bankAccountView = bankAccountView;
                    this.tvBankName = bankNameView;
        }
        
}
