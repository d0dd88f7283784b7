/*
 * Multipurpose object whose kind field selects its behaviour. As a dialog option, kind 0 runs a
 * required callback, kind 1 runs an optional one, and kind 2 opens key as a URL, or
 * StoreLauncher.openStore when key is blank, and then finishes the activity. As a property
 * delegate, it reads and writes a fragment's arguments Bundle under key, or under the property's
 * name when key is null, and returns target as the default value.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.properties.ReadWriteProperty;

import dialogs.DialogOption;

import kotlin.jvm.functions.Function0;

import navigation.StoreLauncher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import ixvelio.app.magiccut.R;
import android.app.Activity;

import kotlin.text.StringsKt;

public final class DialogButton implements DialogOption, ReadWriteProperty {
    /**
     * Kinds 0 and 1 are the OK and cancel buttons that BaseActivity builds; the Activity
     * constructor sets kind 2.
     */
    public final int kind;
    public final String key;
    /**
     * Holds a Function0, an Activity, or a delegate's default value, depending on which
     * constructor and kind created this object.
     */
    public final Object target;

    /**
     * Delegate form: key names the Bundle entry, and obj is returned when that entry is missing.
     */
    public DialogButton(int i10, String str, Object obj) {
        this.kind = i10;
        this.key = str;
        this.target = obj;
    }

    @Override
    public void onClick(Dialog dialog) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            case 1:
                Function0 function0 = (Function0) this.target;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                String str = this.key;
                // A null key or a whitespace-only key such as "  " falls back to the store.
                if (str != null && !StringsKt.isBlank(str)) {
                    ((Activity) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } else {
                    StoreLauncher.openStore((Activity) this.target);
                }
                ((Activity) this.target).finish();
                return;
        }
    }

    /**
     * The two branches differ only in how thisRef is cast. A non-null value is passed with the key
     * and the Bundle to e_2.J, while a null value removes the entry. Example: with a null key,
     * property title and value "Save", the call uses the name "title"; a later null value removes
     * "title".
     */
    @Override
    public void setValue(Object obj, KProperty property, Object obj2) {
        Unit unit = Unit.INSTANCE;
        String str = this.key;
        switch (this.kind) {
            case 0:
                {
                    Fragment fragment = (androidx.fragment.app.DialogFragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "thisRef");
                    Intrinsics.checkNotNullParameter(property, "property");
                    Bundle bundle = fragment.getArguments();
                    if (bundle == null) {
                        // A missing arguments Bundle is created and attached first, so later reads
                        // see this same Bundle.
                        bundle = new Bundle();
                        fragment.setArguments(bundle);
                    }
                    if (str == null) {
                        str = property.getName();
                    }
                    if (obj2 != null) {
                        com.bumptech.glide.e_2.J(str, obj2, bundle);
                    } else {
                        // unit also serves as a flag: it becomes null only when the value is null,
                        // and that selects removal below.
                        unit = null;
                    }
                    if (unit == null) {
                        bundle.remove(str);
                    }
                    return;
                }
            default:
                {
                    Fragment fragment = (Fragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "thisRef");
                    Intrinsics.checkNotNullParameter(property, "property");
                    Bundle bundle = fragment.getArguments();
                    if (bundle == null) {
                        bundle = new Bundle();
                        fragment.setArguments(bundle);
                    }
                    if (str == null) {
                        str = property.getName();
                    }
                    if (obj2 != null) {
                        com.bumptech.glide.e_2.J(str, obj2, bundle);
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        bundle.remove(str);
                    }
                    return;
                }
        }
    }

    /**
     * A missing Bundle, a missing entry and a stored null all return target, so a stored null
     * cannot be told apart from no value at all.
     */
    @Override
    public Object getValue(Object obj, KProperty property) {
        Object obj2;
        Object obj3 = null;
        String str = this.key;
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 needs a DialogFragment as thisRef; any other Fragment throws
                    // ClassCastException.
                    Fragment fragment = (androidx.fragment.app.DialogFragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "thisRef");
                    Intrinsics.checkNotNullParameter(property, "property");
                    if (str == null) {
                        str = property.getName();
                    }
                    BaseBundle bundle = fragment.getArguments();
                    if (bundle != null) {
                        obj2 = bundle.get(str);
                    } else {
                        obj2 = null;
                    }
                    if (obj2 != null) {
                        obj3 = obj2;
                    }
                    return obj3 != null ? obj3 : this.target;
                }
            default:
                {
                    Fragment fragment = (Fragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "thisRef");
                    Intrinsics.checkNotNullParameter(property, "property");
                    if (str == null) {
                        str = property.getName();
                    }
                    BaseBundle bundle = fragment.getArguments();
                    if (bundle != null) {
                        obj2 = bundle.get(str);
                    } else {
                        obj2 = null;
                    }
                    if (obj2 != null) {
                        obj3 = obj2;
                    }
                    return obj3 != null ? obj3 : this.target;
                }
        }
    }

    @Override
    public String getLabel() {
        switch (this.kind) {
            case 0:
                return this.key;
            case 1:
                return this.key;
            default:
                String string = ((Activity) this.target).getString(R.string.popup_force_update_btn_update);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
        }
    }

    /**
     * Button form used by BaseActivity's dialogs, with kind 0 for OK and kind 1 for cancel.
     */
    public DialogButton(String str, Function0 function0, int i10) {
        this.kind = i10;
        this.key = str;
        this.target = function0;
    }

    /**
     * Fixes the kind at 2; str is the URL to view, and a blank value means the store.
     */
    public DialogButton(Activity homeActivity, String str) {
        this.kind = 2;
        this.target = homeActivity;
        this.key = str;
    }
}
