/*
 * Prints two static int ids from each of three tables, one line per id, naming the table and field
 * before the value.
 */
import e.a.Drawables;
import e.a.Strings;
import e.e.b.b.DrawablesLib;

/** Reads a few ids of each table, as a caller compiled against this library does, and prints them. */
public class PrintIds {
    public static void main(String[] args) {
        System.out.println("Drawables.abc_vector_test = " + Drawables.abc_vector_test);
        System.out.println("Drawables.baseline_vpn_lock_black_24 = " + Drawables.baseline_vpn_lock_black_24);
        System.out.println("Strings.app_name = " + Strings.app_name);
        System.out.println("Strings.abc_search_hint = " + Strings.abc_search_hint);
        // Both DrawablesLib lines use the same field name as a Drawables line above, so the two
        // tables' values for that name print side by side.
        System.out.println("DrawablesLib.abc_vector_test = " + DrawablesLib.abc_vector_test);
        System.out.println("DrawablesLib.abc_btn_check_material_anim = " + DrawablesLib.abc_btn_check_material_anim);
    }
}
