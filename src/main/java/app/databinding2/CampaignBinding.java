package app.databinding2;


import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding CampaignBinding2: the views it hands up, named by their ids. */
public abstract class CampaignBinding extends ViewDataBinding {
    public final com.v9.app.common.view.NestedScrollableHost scrollHost;
    public final androidx.constraintlayout.widget.ConstraintLayout countDownLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout countDown2Layout;
    public final androidx.constraintlayout.widget.ConstraintLayout countDownContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    public final CountDownHolderBinding countDown;
    public final CountDownHolderBinding countDown2;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.v9.app.common.view.V9TextView v9TextView;
    public final com.v9.app.common.view.V9TextView v9TextView1;
    public final com.v9.app.common.view.V9TextView v9TextView2;
    public final com.v9.app.common.view.V9TextView v9TextView3;
    public final com.v9.app.common.view.V9TextView v9TextView4;
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat;
    public final com.v9.app.common.view.V9TextView v9TextView5;
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat1;

    protected CampaignBinding(Object bindingComponent, View root, com.v9.app.common.view.NestedScrollableHost scrollHost, androidx.constraintlayout.widget.ConstraintLayout countDownLayout, androidx.constraintlayout.widget.ConstraintLayout countDown2Layout, androidx.constraintlayout.widget.ConstraintLayout countDownContainer, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout1, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, CountDownHolderBinding countDown, CountDownHolderBinding countDown2, android.widget.ImageView imageView, android.widget.ImageView imageView1, android.widget.ImageView imageView2, androidx.recyclerview.widget.RecyclerView recyclerView, com.v9.app.common.view.V9TextView v9TextView, com.v9.app.common.view.V9TextView v9TextView1, com.v9.app.common.view.V9TextView v9TextView2, com.v9.app.common.view.V9TextView v9TextView3, com.v9.app.common.view.V9TextView v9TextView4, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat, com.v9.app.common.view.V9TextView v9TextView5, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat1) {
        super(bindingComponent, root, 0);
        this.scrollHost = scrollHost;
        this.countDownLayout = countDownLayout;
        this.countDown2Layout = countDown2Layout;
        this.countDownContainer = countDownContainer;
        this.constraintLayout = constraintLayout;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.countDown = countDown;
        this.countDown2 = countDown2;
        this.imageView = imageView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.recyclerView = recyclerView;
        this.v9TextView = v9TextView;
        this.v9TextView1 = v9TextView1;
        this.v9TextView2 = v9TextView2;
        this.v9TextView3 = v9TextView3;
        this.v9TextView4 = v9TextView4;
        this.linearLayoutCompat = linearLayoutCompat;
        this.v9TextView5 = v9TextView5;
        this.linearLayoutCompat1 = linearLayoutCompat1;
    }
}
