/*
 * Shares BaseActivity's reflection helpers. onCreateView inflates VB through its three-argument
 * static inflate without attaching it. onViewCreated makes and attaches the presenter, always
 * tries EventBus registration and runs the hooks. With lazy loading on, dataLoaded makes loadData
 * run once per fragment instance, in the first onResume; otherwise loadData runs each time the
 * view is created. onDestroy unregisters the fragment and detaches the presenter.
 */
package com.dalrotia.client.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.net.IView;
import com.dalrotia.client.widget.ErrorType;

import org.greenrobot.eventbus.EventBus;

/**
 * A page inside a screen: VB is inflated in onCreateView; once the view is made the presenter P is
 * attached and initVariable, initView and loadData run; with needLazyLoadData, loadData waits for
 * the first time the page is resumed.
 */
public abstract class BaseFragment<P extends BasePresenter<?>, VB extends ViewBinding> extends Fragment implements IView {
    public final String TAG = getClass().getSimpleName();
    public P mPresenter;
    protected VB binding;
    private StateLayout stateLayout;
    /**
     * Never reset, so it stays true when the view is recreated; it only gates the call in
     * onResume.
     */
    private boolean dataLoaded;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // attachToParent is false because the fragment manager adds the returned view to the
            // container itself.
            binding = (VB) BaseActivity.typeArgument(getClass(), ViewBinding.class)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked. When no VB argument is found, a
            // NullPointerException is raised before this catch instead.
            throw new IllegalStateException(e);
        }
        View root = binding.getRoot();
        // Wrapped before it is returned, so the StateLayout, not the binding root, is the view the
        // fragment hosts, while binding.getRoot still points at the inner content.
        if (wrapWithStateLayout()) root = stateLayout = new StateLayout(requireContext(), root);
        return root;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made in onViewCreated, so each creation of the view makes and attaches a new presenter.
        mPresenter = (P) BaseActivity.newPresenter(getClass());
        if (mPresenter != null) ((BasePresenter) mPresenter).attachView(this);
        // Unlike in the activity, nothing has to be enabled: every fragment is offered to
        // EventBus, and one without @Subscribe methods is quietly left unregistered.
        BaseActivity.register(this);
        initVariable();
        initView();
        // Without lazy loading, data loads as soon as the view exists. Setting dataLoaded first
        // stops onResume from loading a second time.
        if (!needLazyLoadData()) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With lazy loading this is the first load; later resumes skip it because the flag is
        // already set.
        if (!dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Detaching clears the presenter's pending requests together with its view reference.
        if (mPresenter != null) mPresenter.detachView();
    }

    protected abstract void initVariable();

    protected abstract void initView();

    protected abstract void loadData();

    /**
     * Return true to put off loadData until the first onResume.
     */
    protected boolean needLazyLoadData() {
        return false;
    }

    /**
     * Return true to wrap the content in a StateLayout; otherwise the state callbacks below have
     * no effect.
     */
    protected boolean wrapWithStateLayout() {
        return false;
    }

    /**
     * Closes the screen's loading popup; a screen that shows one overrides this. (IView's default
     * body is not inherited by a Java class.)
     */
    @Override
    public void dissMissLoad() {
    }

    @Override
    public void showLoading() {
        if (stateLayout != null) stateLayout.showLoading();
    }

    @Override
    public void showContent(boolean hasMore) {
        if (stateLayout != null) stateLayout.showContent();
    }

    @Override
    public void showEmpty(@Nullable String msg) {
        if (stateLayout != null) stateLayout.showEmpty(msg);
    }

    @Override
    public void showError(@Nullable String errMsg, ErrorType type) {
        // An error reuses the empty view with the error text, and the error type is not used.
        if (stateLayout != null) stateLayout.showEmpty(errMsg);
    }
}
