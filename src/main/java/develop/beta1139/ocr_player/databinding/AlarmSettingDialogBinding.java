/*
 * Connects an alarm dialog layout with a label and a switch to an AlarmListener. Clicking the
 * label calls onAlarm(), and clicking the switch calls onDismiss(). No value is observed, so the
 * only binding work is attaching the two click stubs, on the first pass after invalidateAll() sets
 * bit 0x2. The stubs forward a source id to _internalCallbackOnClick, which reads the current
 * handler at click time. inflate() builds the layout detached from any parent and hands it to
 * bind(), which checks the root's layout tag first.
 */
package develop.beta1139.ocr_player.databinding;

import android.view.LayoutInflater;
import android.view.View;

import develop.beta1139.ocr_radio.R;

/**
 * Implements the stub callback interface so that both click listeners can call back into this
 * binding with their source ids.
 */
public class AlarmSettingDialogBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views are found through their binding tags, in slots 0–2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.TextView label;
    public final android.support.v7.widget.SwitchCompat switchToggle;
    public final android.widget.LinearLayout rootLayout;
    // variables
    private develop.beta1139.ocr_player.alarm.AlarmListener alarmHandler;
    // bit mask of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener switchListener;
    /**
     * Source id 1, which _internalCallbackOnClick sends to onAlarm().
     */
    private final android.view.View.OnClickListener labelListener;

    public AlarmSettingDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 because there are no observed fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        this.switchToggle = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.switchToggle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        switchListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        labelListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after both listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that executeBindings() tests, so setting it is what
                // attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the handler's variable id. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setAlarmHandler((develop.beta1139.ocr_player.alarm.AlarmListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, which executeBindings() does not test. The listeners read alarmHandler at click time, so
     * replacing the handler needs no re-binding.
     */
    public void setAlarmHandler(develop.beta1139.ocr_player.alarm.AlarmListener AlarmHandler) {
        this.alarmHandler = AlarmHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Example: a pass started only by setAlarmHandler sees 0x1. Since 0x1 & 0x2 is 0,
            // nothing is attached again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        develop.beta1139.ocr_player.alarm.AlarmListener alarmHandler = this.alarmHandler;

        if ((dirtyFlags & 0x2L) != 0) {
            this.label.setOnClickListener(this.labelListener);
            this.switchToggle.setOnClickListener(this.switchListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A null handler makes the click do nothing, and an unknown source id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // alarmHandler
                develop.beta1139.ocr_player.alarm.AlarmListener alarmHandler = this.alarmHandler;
                // alarmHandler != null
                boolean alarmHandlerJavaLangObjectNull = false;
                // alarmHandler != null
                alarmHandlerJavaLangObjectNull = (alarmHandler) != (null);
                // alarmHandler != null ? alarmHandler.onAlarm() : null
                if(alarmHandlerJavaLangObjectNull) {
                    alarmHandler.onAlarm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // alarmHandler
                develop.beta1139.ocr_player.alarm.AlarmListener alarmHandler = this.alarmHandler;
                // alarmHandler != null
                boolean alarmHandlerJavaLangObjectNull = false;
                // alarmHandler != null
                alarmHandlerJavaLangObjectNull = (alarmHandler) != (null);
                // alarmHandler != null ? alarmHandler.onDismiss() : null
                if(alarmHandlerJavaLangObjectNull) {
                    alarmHandler.onDismiss();
                }
                break;
            }
        }
    }
    public static AlarmSettingDialogBinding inflate(LayoutInflater inflater) {
        // Uses the library's default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AlarmSettingDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must place the returned root
        // itself.
        return bind(inflater.inflate(R.layout.alarm_setting_dialog, null, false), bindingComponent);
    }
    public static AlarmSettingDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root, so binding the same view a second time
        // throws here.
        if(!"layout/alarm_setting_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlarmSettingDialogBinding(bindingComponent, view);
    }
}
