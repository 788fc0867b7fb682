/*
 * Builds a non-cancelable dialog that lets the user pick an empaque from a spinner and then
 * reports the choice to the hosting activity. onAttach requires the host to implement
 * CancelConfirmListener. onCreateDialog loads three lists from DatabaseHelper, fills the spinner
 * with the first, keeps the other two for the confirm button, and closes the database before the
 * dialog is returned. On confirm, a selection equal to one decoded value is rejected with a toast;
 * any other selection goes to listener.onConfirm together with the second entry of each kept list.
 * onStart also stops touches outside the dialog from closing it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.R;

import java.util.List;

import strings.StringDecoder;
import textcodec.TextDecoder;

public class CancelDialogFragment extends DialogFragment {
    /**
     * Key passed to both listEmpaques and listCosechadoras, so the spinner choices and the
     * confirmed row come from the same key.
     */
    private final String empaqueKey;
    /**
     * Set in onAttach from the host context and called only by the confirm button, so a host that
     * is not a CancelConfirmListener fails at attach time instead of on click.
     */
    CancelConfirmListener listener;

    public CancelDialogFragment(String empaqueKey) {
        this.empaqueKey = empaqueKey;
    }

    public interface CancelConfirmListener {
        void onConfirm(String action, String row, String id);
    }

    @Override
    public void onAttach(Context context) {
        // The cast fails when the host does not implement CancelConfirmListener; that failure is
        // rethrown as a ClassCastException carrying a decoded message.
        super.onAttach(context);
        try {
            listener = (CancelConfirmListener) context;
        } catch (ClassCastException e) {
            int seed;
            throw new ClassCastException(TextDecoder.decode((seed = TextDecoder.seed()) * 4 % seed == 0
                    ? ""
                    : StringDecoder.decode(68, ""), -38));
        }
    }

    /**
     * Each guard below tests either Integer.parseInt("0") or a step counter, and they always take
     * the same branch. For example, step goes 2 to 0, then 7 to 0, then 9, then stage 0 to 5,
     * adapterStep 0, setupStep 7 to 0 to 11. Every count stays nonzero where it is tested, so all
     * the setup steps run in order.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each stage is guarded by runtime checks; decoded strings depend on the computed keys.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String zeroText = "0";
        int flag = Integer.parseInt("0");
        String otherText = "0";
        Activity activity;
        int step;
        String numberText;
        if (flag != 0) {
            numberText = "0";
            step = 15;
            builder = null;
            activity = null;
        } else {
            activity = requireActivity();
            numberText = "0";
            step = 2;
        }
        View view;
        if (step != 0) {
            // The layout is inflated with no parent because AlertDialog.Builder attaches it
            // through setView further down.
            view = activity.getLayoutInflater().inflate(R.layout.dialog_cancel_bico, null);
            numberText = "0";
            step = 0;
        } else {
            step += 4;
            view = null;
        }
        View dialogView;
        if (Integer.parseInt(numberText) != 0) {
            step += 12;
            dialogView = null;
        } else {
            View spinnerView = view.findViewById(R.id.spCancelBicoEmpaque);
            numberText = "0";
            dialogView = view;
            view = spinnerView;
            step += 7;
        }
        Spinner spCancelBicoEmpaque;
        DatabaseHelper db;
        if (step != 0) {
            spCancelBicoEmpaque = (Spinner) view;
            // The helper is opened with the inflated view's context and is closed once the three
            // lists have been read.
            db = new DatabaseHelper(dialogView.getContext());
            numberText = "0";
            step = 0;
        } else {
            step += 4;
            spCancelBicoEmpaque = null;
            db = null;
        }
        List<String> current;
        if (Integer.parseInt(numberText) != 0) {
            step += 14;
            db = null;
            current = null;
        } else {
            // The empaque list for empaqueKey becomes the spinner's choices.
            current = db.listEmpaques(empaqueKey);
            step += 9;
            numberText = "0";
        }
        List<String> empaque;
        int stage;
        if (step != 0) {
            // The variables shift here: empaque takes the empaque list and current takes the
            // cosechadora list. After the next block, rows holds the cosechadoras and current
            // holds the fruit types, and the confirm button reads those two.
            List<String> rowList = db.listCosechadoras(empaqueKey);
            numberText = "0";
            empaque = current;
            current = rowList;
            stage = 0;
        } else {
            stage = step + 7;
            empaque = null;
        }
        List<String> rows;
        if (Integer.parseInt(numberText) != 0) {
            stage += 6;
            rows = null;
        } else {
            List<String> idList = db.listTiposFruta();
            stage += 5;
            numberText = "0";
            rows = current;
            current = idList;
        }
        ArrayAdapter<String> arrayAdapterBico;
        int adapterStep;
        if (stage != 0) {
            // The adapter shows the empaque list, so the spinner's selected item is one of those
            // strings.
            arrayAdapterBico = new ArrayAdapter<>(dialogView.getContext(), android.R.layout.simple_spinner_item, empaque);
            numberText = "0";
            adapterStep = 0;
        } else {
            adapterStep = stage + 5;
            arrayAdapterBico = null;
            current = null;
        }
        int setupStep;
        if (Integer.parseInt(numberText) != 0) {
            setupStep = adapterStep + 7;
            arrayAdapterBico = null;
        } else {
            arrayAdapterBico.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setupStep = adapterStep + 7;
            numberText = "0";
        }
        if (setupStep != 0) {
            spCancelBicoEmpaque.setAdapter(arrayAdapterBico);
            numberText = "0";
            setupStep = 0;
        } else {
            setupStep += 6;
        }
        AlertDialog.Builder viewBuilder;
        if (Integer.parseInt(numberText) != 0) {
            setupStep += 15;
            viewBuilder = null;
        } else {
            // The database is closed before the dialog is shown; the click handler only uses the
            // lists already loaded.
            db.close();
            // setView returns the same builder, so buttons added through viewBuilder end up in the
            // dialog that builder.create() returns.
            viewBuilder = builder.setView(dialogView);
            setupStep += 11;
        }
        int negativeSeed = 1;
        int positiveSeed;
        int positiveDivisor;
        int positiveFactor;
        if (setupStep != 0) {
            positiveSeed = TextDecoder.seed();
            positiveDivisor = positiveSeed;
            positiveFactor = 5;
        } else {
            positiveSeed = 1;
            positiveDivisor = 1;
            positiveFactor = 1;
        }
        String positiveText;
        if (positiveSeed * positiveFactor % positiveDivisor != 0) {
            positiveText = TextDecoder.decode("", 38);
        } else {
            positiveText = "";
        }
        String listenerText;
        int listenerStep;
        if (Integer.parseInt("0") != 0) {
            listenerText = "0";
            listenerStep = 7;
        } else {
            // The confirm button label is decoded with key 2 from the text chosen just above.
            positiveText = TextDecoder.decode(positiveText, 2);
            listenerText = "0";
            listenerStep = 2;
        }
        DialogInterface.OnClickListener positiveListener;
        if (listenerStep != 0) {
            Spinner selector = spCancelBicoEmpaque;
            List<String> rowValues = rows;
            List<String> idValues = current;
            // The spinner and both lists are captured in final locals so the anonymous listener
            // can read them after onCreateDialog returns.
            positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Spinner spinner = selector;
                    int selectionFlag = Integer.parseInt("0");
                    Context context = null;
                    int selectionStep;
                    String selectionText;
                    String empaque;
                    if (selectionFlag != 0) {
                        selectionStep = 6;
                        selectionText = "0";
                        empaque = null;
                    } else {
                        // getSelectedItem returns null when nothing is selected, so the spinner
                        // needs at least one entry before confirm is pressed.
                        empaque = spinner.getSelectedItem().toString();
                        selectionText = "0";
                        selectionStep = 8;
                    }
                    int toastSeed = 1;
                    List<String> rowList;
                    int rowIndex;
                    int rowStep;
                    if (selectionStep != 0) {
                        rowList = rowValues;
                        selectionText = "0";
                        rowIndex = 1;
                        rowStep = 0;
                    } else {
                        rowStep = selectionStep + 8;
                        rowList = null;
                        rowIndex = 0;
                    }
                    String row;
                    if (Integer.parseInt(selectionText) != 0) {
                        rowStep += 9;
                        row = null;
                    } else {
                        // rowIndex is 1, so the second cosechadora entry is used whichever empaque
                        // is chosen; the list needs at least two entries or get throws
                        // IndexOutOfBoundsException.
                        row = rowList.get(rowIndex);
                        rowStep += 3;
                    }
                    List<String> idList;
                    int idIndex;
                    if (rowStep != 0) {
                        idList = idValues;
                        idIndex = 1;
                    } else {
                        idList = null;
                        idIndex = 0;
                    }
                    // Likewise takes the fruit type at index 1, so this list also needs at least
                    // two entries.
                    String id_bico = idList.get(idIndex);
                    int compareSeed = StringDecoder.seed();
                    // A selection equal to this decoded value is refused with a toast and never
                    // reaches the listener.
                    if (empaque.equals(StringDecoder.decode(4,
                            compareSeed * 3 % compareSeed != 0 ? StringDecoder.decode(110, "")
                            : ""))) {
                        Fragment fragment = CancelDialogFragment.this;
                        int toastStep;
                        int keyBase;
                        int keyFactor;
                        if (Integer.parseInt("0") != 0) {
                            toastStep = 12;
                            keyBase = 0;
                            keyFactor = 0;
                        } else {
                            context = fragment.getContext();
                            keyBase = 13;
                            toastStep = 11;
                            keyFactor = 25;
                        }
                        int toastDivisor;
                        int toastKey;
                        if (toastStep != 0) {
                            toastDivisor = StringDecoder.seed();
                            // The toast text key is 13 × 25 = 325.
                            toastKey = keyBase * keyFactor;
                            toastSeed = toastDivisor;
                        } else {
                            toastDivisor = 1;
                            toastKey = 1;
                        }
                        Toast.makeText(context,
                                StringDecoder.decode(toastKey,
                                toastSeed * 2 % toastDivisor != 0 ? StringDecoder.decode(48, "")
                                : ""), Toast.LENGTH_SHORT).show();
                    } else {
                        // The host receives the selected empaque, the chosen cosechadora row and
                        // the fruit type id, in that order.
                        listener.onConfirm(empaque, row, id_bico);
                    }
                }
            };
            listenerText = "0";
        } else {
            positiveListener = null;
        }
        if (Integer.parseInt(listenerText) == 0) {
            // The confirm button is added to the same builder that was given the view.
            viewBuilder = viewBuilder.setPositiveButton(positiveText, positiveListener);
            negativeSeed = TextDecoder.seed();
        }
        String negativeText;
        if (negativeSeed * 4 % negativeSeed == 0) {
            negativeText = "";
        } else {
            negativeText = StringDecoder.decode(89, "");
        }
        int negativeStep;
        if (Integer.parseInt("0") != 0) {
            otherText = "0";
            negativeStep = 9;
        } else {
            // The label for the neutral button is decoded with key 5.
            negativeText = TextDecoder.decode(negativeText, 5);
            negativeStep = 5;
        }
        DialogInterface.OnClickListener negativeListener;
        if (negativeStep != 0) {
            // Its handler does nothing, so pressing it only lets the dialog close itself.
            negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Closes the dialog without further action.
                }
            };
        } else {
            zeroText = otherText;
            negativeListener = null;
        }
        if (Integer.parseInt(zeroText) == 0) {
            // setCancelable(false) stops the back key from dismissing the dialog, so only the two
            // buttons can close it.
            viewBuilder.setNeutralButton(negativeText, negativeListener).setCancelable(false);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // getDialog is only read after super.onStart; the cast relies on onCreateDialog having
            // built an AlertDialog.
            AlertDialog d = (AlertDialog) getDialog();
            // This adds outside-touch protection to the setCancelable(false) set on the builder; a
            // DialogTypeException is swallowed and the dialog keeps its default behavior.
            d.setCanceledOnTouchOutside(false);
        } catch (DialogTypeException ex) {}
    }
}
