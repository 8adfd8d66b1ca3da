// Stand-in for the calculator library's ir.esfandune.calculatorlibe.CalculatorDialog (not served
// by any registry here): a small working replacement, views built in code.
package ir.esfandune.calculatorlibe;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * A calculator dialog that starts from a value, computes + - x / on it (x and / before + and -),
 * and hands the result to {@link #onResult(String)} when OK is pressed, as a plain number with
 * "." for the decimal point (e.g. "12.5"). Buttons carry their label as tag ("7", "+", "x", "/",
 * "=", "C", "DEL", "OK"); the display is tagged "display".
 */
public abstract class CalculatorDialog {
    public static final String ERROR = "Error";

    private final Activity activity;
    private final StringBuilder expression = new StringBuilder("0");
    private boolean showingResult = true;
    private TextView display;
    private Dialog dialog;

    public CalculatorDialog(Activity activity) {
        this.activity = activity;
    }

    /** Called with the computed result when OK is pressed. */
    public abstract void onResult(String result);

    public CalculatorDialog setValue(double value) {
        expression.setLength(0);
        expression.append(format(BigDecimal.valueOf(value)));
        showingResult = true;
        refresh();
        return this;
    }

    public void showDIalog() {
        if (dialog == null) {
            dialog = build();
        }
        refresh();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // ------------------------------------------------------------------ input

    void press(String key) {
        switch (key) {
            case "C":
                expression.setLength(0);
                expression.append('0');
                showingResult = true;
                break;
            case "DEL":
                if (ERROR.contentEquals(expression) || expression.length() <= 1) {
                    expression.setLength(0);
                    expression.append('0');
                    showingResult = true;
                } else {
                    expression.setLength(expression.length() - 1);
                    showingResult = false;
                }
                break;
            case "=":
                equalsPressed();
                break;
            case "OK":
                equalsPressed();
                if (!ERROR.contentEquals(expression)) {
                    onResult(expression.toString());
                    dismiss();
                }
                break;
            case "+":
            case "-":
            case "x":
            case "/":
                operator(key.charAt(0));
                break;
            case ".":
                decimalPoint();
                break;
            default:
                digit(key.charAt(0));
        }
        refresh();
    }

    private void equalsPressed() {
        try {
            BigDecimal v = evaluate(expression.toString());
            expression.setLength(0);
            expression.append(format(v));
        } catch (ArithmeticException | IllegalArgumentException e) {
            expression.setLength(0);
            expression.append(ERROR);
        }
        showingResult = true;
    }

    private void digit(char d) {
        if (showingResult || ERROR.contentEquals(expression)) {
            expression.setLength(0);
            showingResult = false;
        }
        String current = currentNumber();
        if (current.equals("0")) {
            expression.setLength(expression.length() - 1);
        }
        expression.append(d);
    }

    private void decimalPoint() {
        if (showingResult || ERROR.contentEquals(expression)) {
            expression.setLength(0);
            expression.append('0');
            showingResult = false;
        }
        String current = currentNumber();
        if (current.isEmpty()) {
            expression.append('0');
        } else if (current.indexOf('.') >= 0) {
            return;
        }
        expression.append('.');
    }

    private void operator(char op) {
        if (ERROR.contentEquals(expression)) {
            expression.setLength(0);
            expression.append('0');
        }
        showingResult = false;
        char last = expression.charAt(expression.length() - 1);
        if (isOperator(last)) {
            if (op == '-' && (last == 'x' || last == '/')) {
                expression.append(op); // a negative factor, e.g. 3x-2
                return;
            }
            expression.setLength(expression.length() - 1);
            if (expression.length() == 0) {
                expression.append('0');
            }
        } else if (last == '.') {
            expression.setLength(expression.length() - 1);
        }
        expression.append(op);
    }

    private String currentNumber() {
        int i = expression.length();
        while (i > 0 && !isOperator(expression.charAt(i - 1))) {
            i--;
        }
        return expression.substring(i);
    }

    private static boolean isOperator(char c) {
        return c == '+' || c == '-' || c == 'x' || c == '/';
    }

    // ------------------------------------------------------------------ arithmetic

    /**
     * Evaluates numbers joined by + - x / with the usual precedence, left to right; a '-' at the
     * start or right after an operator is a sign. A trailing operator is ignored.
     */
    static BigDecimal evaluate(String expr) {
        List<BigDecimal> numbers = new ArrayList<>();
        List<Character> ops = new ArrayList<>();
        int i = 0;
        int n = expr.length();
        while (n > 0 && isOperator(expr.charAt(n - 1))) {
            n--;
        }
        boolean expectNumber = true;
        while (i < n) {
            if (expectNumber) {
                int start = i;
                if (expr.charAt(i) == '-' || expr.charAt(i) == '+') {
                    i++;
                }
                while (i < n && (Character.isDigit(expr.charAt(i)) || expr.charAt(i) == '.')) {
                    i++;
                }
                String num = expr.substring(start, i);
                if (num.isEmpty() || num.equals("-") || num.equals("+") || num.equals(".")) {
                    throw new IllegalArgumentException("Bad number in " + expr);
                }
                numbers.add(new BigDecimal(num.endsWith(".") ? num + "0" : num));
                expectNumber = false;
            } else {
                ops.add(expr.charAt(i++));
                expectNumber = true;
            }
        }
        if (numbers.isEmpty()) {
            return BigDecimal.ZERO;
        }
        // First x and /, then + and -.
        List<BigDecimal> terms = new ArrayList<>();
        List<Character> addOps = new ArrayList<>();
        BigDecimal acc = numbers.get(0);
        for (int k = 0; k < ops.size(); k++) {
            char op = ops.get(k);
            BigDecimal next = numbers.get(k + 1);
            if (op == 'x') {
                acc = acc.multiply(next);
            } else if (op == '/') {
                if (next.signum() == 0) {
                    throw new ArithmeticException("Division by zero");
                }
                acc = acc.divide(next, MathContext.DECIMAL64);
            } else {
                terms.add(acc);
                addOps.add(op);
                acc = next;
            }
        }
        terms.add(acc);
        BigDecimal result = terms.get(0);
        for (int k = 0; k < addOps.size(); k++) {
            result = addOps.get(k) == '+' ? result.add(terms.get(k + 1)) : result.subtract(terms.get(k + 1));
        }
        return result;
    }

    /** Plain notation, at most 10 decimals, no trailing zeros: 12.50 gives "12.5", 3.0 gives "3". */
    static String format(BigDecimal v) {
        BigDecimal r = v.setScale(10, RoundingMode.HALF_UP).stripTrailingZeros();
        if (r.signum() == 0) {
            return "0";
        }
        return r.toPlainString();
    }

    // ------------------------------------------------------------------ views

    private void refresh() {
        if (display != null) {
            display.setText(expression.toString());
        }
    }

    private Dialog build() {
        Dialog d = new Dialog(activity);
        d.setTitle("Calculator");
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(12 * density);

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);

        display = new TextView(activity);
        display.setTag("display");
        display.setTextSize(28);
        display.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        display.setSingleLine(true);
        display.setPadding(pad, pad, pad, pad);
        column.addView(display, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        String[][] rows = {
                {"C", "DEL", "/", "x"},
                {"7", "8", "9", "-"},
                {"4", "5", "6", "+"},
                {"1", "2", "3", "="},
                {"0", ".", "OK"},
        };
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(activity);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (String key : row) {
                Button b = new Button(activity);
                b.setText(key.equals("x") ? "\u00D7" : key.equals("/") ? "\u00F7" : key);
                b.setTag(key);
                b.setOnClickListener(v -> press(key));
                float weight = key.equals("OK") ? 2f : 1f;
                line.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
            }
            column.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        d.setContentView(column);
        refresh();
        return d;
    }
}
