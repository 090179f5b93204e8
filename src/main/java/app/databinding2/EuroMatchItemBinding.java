package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding MatchLiveInfoBinding: the views it hands up, named by their ids. */
public abstract class EuroMatchItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat;
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat1;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;
    public final android.widget.ImageView imageView;
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat2;
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat3;
    public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;
    public final com.airbnb.lottie.LottieAnimationView lottieAnimationView1;
    public final com.v9.app.common.view.V9TextView v9TextView;
    public final com.v9.app.common.view.V9TextView v9TextView1;
    public final com.v9.app.common.view.V9TextView v9TextView2;
    public final com.v9.app.common.view.V9TextView v9TextView3;
    public final com.v9.app.common.view.V9TextView v9TextView4;
    public final com.v9.app.common.view.V9TextView v9TextView5;
    public final com.v9.app.common.view.V9TextView v9TextView6;
    public final com.v9.app.common.view.V9TextView v9TextView7;
    public final com.v9.app.common.view.V9TextView v9TextView8;
    public final com.v9.app.common.view.V9TextView v9TextView9;
    public final com.v9.app.common.view.V9TextView v9TextView10;
    public final com.v9.app.common.view.V9TextView v9TextView11;
    public final com.v9.app.common.view.V9TextView v9TextView12;
    public final com.v9.app.common.view.V9TextView v9TextView13;

    protected EuroMatchItemBinding(Object bindingComponent, View root, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat1, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout1, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, android.widget.ImageView imageView, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat2, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat3, com.airbnb.lottie.LottieAnimationView lottieAnimationView, com.airbnb.lottie.LottieAnimationView lottieAnimationView1, com.v9.app.common.view.V9TextView v9TextView, com.v9.app.common.view.V9TextView v9TextView1, com.v9.app.common.view.V9TextView v9TextView2, com.v9.app.common.view.V9TextView v9TextView3, com.v9.app.common.view.V9TextView v9TextView4, com.v9.app.common.view.V9TextView v9TextView5, com.v9.app.common.view.V9TextView v9TextView6, com.v9.app.common.view.V9TextView v9TextView7, com.v9.app.common.view.V9TextView v9TextView8, com.v9.app.common.view.V9TextView v9TextView9, com.v9.app.common.view.V9TextView v9TextView10, com.v9.app.common.view.V9TextView v9TextView11, com.v9.app.common.view.V9TextView v9TextView12, com.v9.app.common.view.V9TextView v9TextView13) {
        super(bindingComponent, root, 0);
        this.linearLayoutCompat = linearLayoutCompat;
        this.linearLayoutCompat1 = linearLayoutCompat1;
        this.constraintLayout = constraintLayout;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.imageView = imageView;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.linearLayoutCompat3 = linearLayoutCompat3;
        this.lottieAnimationView = lottieAnimationView;
        this.lottieAnimationView1 = lottieAnimationView1;
        this.v9TextView = v9TextView;
        this.v9TextView1 = v9TextView1;
        this.v9TextView2 = v9TextView2;
        this.v9TextView3 = v9TextView3;
        this.v9TextView4 = v9TextView4;
        this.v9TextView5 = v9TextView5;
        this.v9TextView6 = v9TextView6;
        this.v9TextView7 = v9TextView7;
        this.v9TextView8 = v9TextView8;
        this.v9TextView9 = v9TextView9;
        this.v9TextView10 = v9TextView10;
        this.v9TextView11 = v9TextView11;
        this.v9TextView12 = v9TextView12;
        this.v9TextView13 = v9TextView13;
    }
}
