/*
 * Hosts the appointment scheduler screen. It inflates and checks the layout, builds the view
 * binding, and wires a view model, a slot list adapter, LiveData observers, the week pager and the
 * close and confirm buttons. Everything depends on an AppointmentInfo passed as a parcelable
 * argument; without it the screen closes itself at once. onStart locks the activity to its current
 * orientation and remembers the original request. closeScheduler restores that request after
 * either hiding the scheduler through the conversation callbacks or removing this fragment. The
 * binding exists only between onCreateView and onDestroyView, and getBinding throws outside that
 * window, so anything that uses it must be tied to the view's lifetime.
 */
package evrevo;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.clicks.ConversationCallbacks;
import app.ui.clicks.ConversationFragment;
import androidx.lifecycle.ViewModelProvider;
import app.ui.click.AppointmentListAdapter;
import app.appointment.ui.WeekPagerAdapter;

import appointment.scheduler.AppointmentInfo;
import appointment.scheduler.EvreVoViewModel;

import chat.appointment.EvreVoHandler;

import com.evdedex.lpappointmentscheduler.views.CustomButton;
import com.evdedex.lpappointmentscheduler.views.CustomTextView;
import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekDayView;
import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekView;
import com.selvenia.v9.R;

import java.util.ArrayList;

import factory.InitInfoFactory;
import viewbinding.AppointmentSchedulerBinding;
import logging.Logger;
import weeklistener.WeekPageChangeListener;

public final class EvreVoFragment extends Fragment {
    public static final int DEFAULT_INDEX;
    /**
     * Argument key under which the caller must put the AppointmentInfo parcelable.
     */
    private static final String LP_APPOINTMENT_INFO = "LPAppointmentInitInfo";
    private static final String TAG = "EvreVoFragment";
    public AppointmentSchedulerBinding binding;
    /**
     * Read from the arguments in onCreateView, where null makes the scheduler close.
     * closeScheduler picks its close path by whether this is set.
     */
    public AppointmentInfo appointmentInitInfo;
    public EvreVoViewModel viewModel;
    public AppointmentListAdapter appointmentListAdapter;
    /**
     * -1 marks that the activity's original requested orientation has not been captured yet.
     * onStart captures it once, so later starts, made after the lock, do not overwrite it with the
     * locked value.
     */
    public int savedOrientation = -1;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated detached from the container; the returned root is what the fragment hands back
        // as its view.
        View view = layoutInflater.inflate(R.layout.appointment_scheduler_fragment, viewGroup, false);
        // i holds the id that is reported when a required view is missing
        int i = R.id.appointment_list;
        // The lookups run in a fixed order and stop at the first missing view, so only that one is
        // named even when several are absent.
        RecyclerView appointmentList = (RecyclerView) view.findViewById(R.id.appointment_list);
        if (appointmentList != null) {
            // The header, divider and weekView are only checked for presence and are not kept in
            // the binding.
            i = R.id.evreVoHeader;
            if ((ConstraintLayout) view.findViewById(R.id.evreVoHeader) != null) {
                // The inflated root itself is cast, so the layout's top element must be a
                // ConstraintLayout.
                ConstraintLayout root = (ConstraintLayout) view;
                i = R.id.appointmentWeekView;
                LPAppointmentWeekView appointmentWeekView = (LPAppointmentWeekView) view.findViewById(R.id.appointmentWeekView);
                if (appointmentWeekView != null) {
                    i = R.id.buttonConfirm;
                    CustomButton buttonConfirm = (CustomButton) view.findViewById(R.id.buttonConfirm);
                    if (buttonConfirm != null) {
                        i = R.id.closeButton;
                        ImageView closeButton = (ImageView) view.findViewById(R.id.closeButton);
                        if (closeButton != null) {
                            i = R.id.divider;
                            if (view.findViewById(R.id.divider) != null) {
                                i = R.id.headerDate;
                                CustomTextView headerDate = (CustomTextView) view.findViewById(R.id.headerDate);
                                if (headerDate != null) {
                                    i = R.id.headerTitle;
                                    CustomTextView headerTitle = (CustomTextView) view.findViewById(R.id.headerTitle);
                                    if (headerTitle != null) {
                                        i = R.id.weekDateView;
                                        CustomTextView weekDateView = (CustomTextView) view.findViewById(R.id.weekDateView);
                                        if (weekDateView != null) {
                                            i = R.id.weekView;
                                            if ((LPAppointmentWeekDayView) view.findViewById(R.id.weekView) != null) {
                                                // The binding keeps the root and the seven views
                                                // used later by the observers and listeners.
                                                this.binding = new AppointmentSchedulerBinding(root, appointmentList,
                                                        appointmentWeekView, buttonConfirm, closeButton, headerDate,
                                                        headerTitle, weekDateView);
                                                Bundle arguments = getArguments();
                                                this.appointmentInitInfo = arguments != null ? (AppointmentInfo) arguments.getParcelable(LP_APPOINTMENT_INFO) : null;
                                                // Missing arguments and a missing parcelable both
                                                // land here. The screen is closed, yet the root view
                                                // is still returned below.
                                                if (this.appointmentInitInfo == null) {
                                                    Logger.error(TAG, "LPAppointmentInfo is null. Closing Appointment Scheduler");
                                                    closeScheduler();
                                                } else {
                                                    // The provider scopes the view model to this
                                                    // fragment, so it is reused for as long as the
                                                    // fragment lives, including across configuration
                                                    // changes; the factory gives it the init info.
                                                    ViewModel model = new ViewModelProvider(this, new InitInfoFactory(this.appointmentInitInfo)).get(EvreVoViewModel.class);
                                                    this.viewModel = (EvreVoViewModel) model;
                                                    AppointmentInfo appointmentInfo = this.appointmentInitInfo;
                                                    if (appointmentInfo == null) {
                                                        throw new NullPointerException();
                                                    }
                                                    // The list adapter must exist before the observers
                                                    // are registered, because the id-4 observer pushes
                                                    // slot lists into it.
                                                    this.appointmentListAdapter = new AppointmentListAdapter(appointmentInfo);
                                                    RecyclerView recyclerView = getBinding().appointmentList;
                                                    AppointmentListAdapter appointmentListAdapter2 = this.appointmentListAdapter;
                                                    recyclerView.setAdapter(appointmentListAdapter2);
                                                    RecyclerView recyclerView2 = getBinding().appointmentList;
                                                    Context requireContext = requireContext();
                                                    // 1 is DividerItemDecoration's vertical orientation,
                                                    // which draws a divider between stacked rows.
                                                    recyclerView2.addItemDecoration(new DividerItemDecoration(requireContext, 1));
                                                    Logger.info(TAG, "addViewModelObservers: Setting LiveData observers");
                                                    EvreVoViewModel evreVoViewModel = this.viewModel;
                                                    // The ids 0 to 4 passed here are what ChangeObserver
                                                    // switches on. Each observer is tied to the view
                                                    // lifecycle owner, so LiveData stops delivering once
                                                    // the view is destroyed and delivers a value already
                                                    // set once the view is started.
                                                    evreVoViewModel.headerTitle.observe(getViewLifecycleOwner(), new ChangeObserver(this, 0));
                                                    EvreVoViewModel evreVoViewModel2 = this.viewModel;
                                                    evreVoViewModel2.headerDate.observe(getViewLifecycleOwner(), new ChangeObserver(this, 1));
                                                    EvreVoViewModel evreVoViewModel3 = this.viewModel;
                                                    evreVoViewModel3.isSlotSelected.observe(getViewLifecycleOwner(), new ChangeObserver(this, 2));
                                                    EvreVoViewModel evreVoViewModel4 = this.viewModel;
                                                    evreVoViewModel4.weekDate.observe(getViewLifecycleOwner(), new ChangeObserver(this, 3));
                                                    EvreVoViewModel evreVoViewModel5 = this.viewModel;
                                                    evreVoViewModel5.availableSlots.observe(getViewLifecycleOwner(), new ChangeObserver(this, 4));
                                                    Logger.info(TAG, "initViews: Initializing views");
                                                    AppointmentSchedulerBinding binding2 = getBinding();
                                                    // The week view is built and the buttons get
                                                    // listeners only when a context exists; otherwise
                                                    // the screen closes and the buttons stay without
                                                    // handlers.
                                                    if (getContext() != null) {
                                                        LPAppointmentWeekView lPAppointmentWeekView = binding2.appointmentWeekView;
                                                        Context requireContext2 = requireContext();
                                                        EvreVoViewModel evreVoViewModel7 = this.viewModel;
                                                        AppointmentInfo appointmentInfo2 = this.appointmentInitInfo;
                                                        if (appointmentInfo2 != null) {
                                                            lPAppointmentWeekView.presenter = appointmentInfo2;
                                                        }
                                                        lPAppointmentWeekView.weekAdapter = evreVoViewModel7;
                                                        // The week days container is inflated straight into
                                                        // the week view and the pager is looked up inside
                                                        // it, so that layout must contain weekDaysViewPager.
                                                        LayoutInflater.from(requireContext2).inflate(R.layout.lp_appointment_week_days_container_layout, lPAppointmentWeekView, true);
                                                        View findViewById = lPAppointmentWeekView.findViewById(R.id.weekDaysViewPager);
                                                        ViewPager viewPager = lPAppointmentWeekView.viewPager = (ViewPager) findViewById;
                                                        // Right-to-left layouts mirror the pager around its
                                                        // vertical axis, which reverses the on-screen swipe
                                                        // direction.
                                                        if (lPAppointmentWeekView.isRightToLeft) {
                                                            viewPager.setRotationY(180.0f);
                                                        }
                                                        AppointmentInfo appointmentInfo3 = lPAppointmentWeekView.presenter;
                                                        // The pager adapter gets the presenter assigned
                                                        // above and the week view itself.
                                                        WeekPagerAdapter weekPagerAdapter = new WeekPagerAdapter(requireContext2, appointmentInfo3, lPAppointmentWeekView);
                                                        ViewPager viewPager2 = lPAppointmentWeekView.viewPager;
                                                        viewPager2.setAdapter(weekPagerAdapter);
                                                        ViewPager viewPager3 = lPAppointmentWeekView.viewPager;
                                                        viewPager3.addOnPageChangeListener(new WeekPageChangeListener(lPAppointmentWeekView));
                                                        CloseClickListener closeClickListener = new CloseClickListener(this);
                                                        binding2.closeButton.setOnClickListener(closeClickListener);
                                                        ConfirmClickListener confirmClickListener = new ConfirmClickListener(this);
                                                        binding2.buttonConfirm.setOnClickListener(confirmClickListener);
                                                    } else {
                                                        Logger.warning(TAG, "initViews: context is null. Closing Appointment Scheduler");
                                                        closeScheduler();
                                                    }
                                                }
                                                // Reached on every path once all views exist,
                                                // including after closeScheduler, so the framework
                                                // always receives a view here.
                                                ConstraintLayout constraintLayout = getBinding().root;
                                                return constraintLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its package:type/name form for the message.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(s);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Resources resources = getResources();
        int orientation = resources.getConfiguration().orientation;
        // Any orientation other than portrait is logged with the landscape label, even one that is
        // neither.
        Logger.info(TAG, "holdCurrentOrientation: config = " + (orientation == Configuration.ORIENTATION_PORTRAIT ? "Configuration.ORIENTATION_PORTRAIT" : "Configuration.ORIENTATION_LANDSCAPE"));
        FragmentActivity requireActivity = requireActivity();
        int requestedOrientation = requireActivity.getRequestedOrientation();
        Logger.info(TAG, "holdCurrentOrientation: old orientation = " + requestedOrientation);
        if (this.savedOrientation == -1) {
            FragmentActivity requireActivity2 = requireActivity();
            this.savedOrientation = requireActivity2.getRequestedOrientation();
        }
        Logger.info(TAG, "holdCurrentOrientation: Getting old orientation: " + this.savedOrientation);
        // A portrait or landscape configuration locks the activity to it; any other value leaves
        // the request unchanged.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            FragmentActivity requireActivity3 = requireActivity();
            requireActivity3.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FragmentActivity requireActivity4 = requireActivity();
            requireActivity4.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Closes the scheduler in one of two ways and then restores the saved orientation. With init
     * info, it asks the conversation callback, which must be a ConversationFragment, to hide the
     * scheduler. It also unregisters the handler's log listener. Without init info, this fragment
     * removes itself through a transaction on the activity's fragment manager.
     */
    public final void closeScheduler() {
        AppointmentInfo appointmentInfo = this.appointmentInitInfo;
        if (appointmentInfo != null) {
            EvreVoHandler evreVoHandler = appointmentInfo.schedulerOperations;
            if (appointmentInfo != null) {
                ConversationCallbacks conversationCallbacks = evreVoHandler.callback;
                if (conversationCallbacks != null) {
                    ((ConversationFragment) conversationCallbacks).hideEvreVo();
                }
                // The handler's listener is taken out of the static listeners collection of
                // app.logging.Logger, so it is no longer registered there after close.
                chat.appointment.Logger evreVoLog = evreVoHandler.listener;
                app.logging.Logger.listeners.remove(evreVoLog);
            }
        } else {
            // Without init info there is no handler to hide the screen, so the fragment removes
            // itself; with no activity attached, nothing is removed.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                    backStackRecord.remove(this);
                    // commit schedules the removal rather than running it at once.
                    backStackRecord.commit();
                }
            }
        }
        Logger.info(TAG, "restoreOriginalOrientation: oldOrientation = " + this.savedOrientation);
        FragmentActivity requireActivity = requireActivity();
        // requireActivity throws if the fragment is detached. When this runs before onStart, as it
        // does from onCreateView, savedOrientation is still -1 and -1 is what gets requested.
        requireActivity.setRequestedOrientation(this.savedOrientation);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the views once the view is gone; from here on, getBinding
        // throws until a new view is created.
        this.binding = null;
    }

    /**
     * Used by ChangeObserver and the click listeners. It throws NullPointerException instead of
     * returning null when no view exists.
     */
    public final AppointmentSchedulerBinding getBinding() {
        AppointmentSchedulerBinding evreVoBinding = this.binding;
        if (evreVoBinding != null) {
            return evreVoBinding;
        }
        throw new NullPointerException();
    }
}
