/*
 * Shared static helpers called from the app's activities and services. They cover four areas:
 * reversible character-shift codecs for stored strings, device identifiers (IMEI, dual SIM, unique
 * ID, Android ID), a purchase check that compares a saved file with coded identifiers, and text,
 * email, bitmap, button and store-link utilities. Several methods read or write main's _uniqueid,
 * _username, _password and _runtimepermission. The statics _new, _destrect and _num are shared
 * between calls. _process_globals must run before _resize_bitmap, because _new and _destrect stay
 * null until it does.
 */
package idea.online_backgammon;

import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import com.telrozo.sh.imei.Imei;

/**
 * Code module: all working members are static and take a BA context. The instance fields are null
 * references to the app's other modules, and getAndroidID is the only instance method.
 */
public class func {
    /**
     * Single instance of the module. None of the static methods read it.
     */
    private static func mostCurrent = new func();
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public login _login = null;
    public menu _menu = null;
    public buy_act2 _buy_act2 = null;
    public game _game = null;
    public admin_message _admin_message = null;
    public starter _starter = null;
    public iosv _iosv = null;
    public online _online = null;
    public answering_requests _answering_requests = null;
    public blockes _blockes = null;
    public buy_act _buy_act = null;
    public chat _chat = null;
    public cropfunc _cropfunc = null;
    public fastonline _fastonline = null;
    public friends _friends = null;
    public get_price_service _get_price_service = null;
    public help_form _help_form = null;
    public in_group _in_group = null;
    public lock_screen_act _lock_screen_act = null;
    public payment_inapp _payment_inapp = null;
    public selectgame _selectgame = null;
    public setting _setting = null;
    public top_user _top_user = null;
    public httputils2service _httputils2service = null;

  /**
   * Builds a StateListDrawable from the two bitmaps and sets it as the button background. Returns
   * "" only so it can be called like a function.
   */
  public static String _btn_style(BA ba, anywheresoftware.b4a.objects.ButtonWrapper _btnname,
                                  anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _disablestate,
                                  anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _enablestate) throws Exception {
        anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = null;
        anywheresoftware.b4a.objects.drawable.BitmapDrawable _d1 = null;
        anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
        _d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
        _d.Initialize((android.graphics.Bitmap) (_disablestate.getObject()));
        _d1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
        _d1.Initialize((android.graphics.Bitmap) (_enablestate.getObject()));
        _sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
        _sd.Initialize();
        // The first matching state wins. An enabled button that is not pressed shows
        // _disablestate, whatever the parameter name suggests.
        _sd.AddState2(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed}, (android.graphics.drawable.Drawable) (_d.getObject()));
        // Reached by an enabled, pressed button, which shows _enablestate. A disabled button
        // matches neither entry, so it gets no bitmap from this list.
        _sd.AddState2(new int[]{android.R.attr.state_enabled}, (android.graphics.drawable.Drawable) (_d1.getObject()));
        _btnname.setBackground((android.graphics.drawable.Drawable) (_sd.getObject()));
        return "";
    }

    /**
     * Shared output bitmap for _resize_bitmap. Each resize re-initializes this same wrapper, so a
     * previously returned result is overwritten.
     */
    public static CanvasWrapper.BitmapWrapper _new = null;
    /**
     * Shared destination rectangle for _resize_bitmap, reset on each call.
     */
    public static CanvasWrapper.RectWrapper _destrect = null;
    /**
     * Rolling counter used by _get_num. It stays in the range 1..50 after the first call.
     */
    public static byte _num = 0;

    /**
     * Returns true when the internal file check.bal holds the coded form of one of this device's
     * identifiers. A missing file always means false.
     */
    public static boolean _check_buy(BA ba) throws Exception {
        anywheresoftware.b4a.objects.collections.List lst = new anywheresoftware.b4a.objects.collections.List();
        // _getdualsim returns either zero or two entries, so only the 0 and 2 branches below can
        // match. Each missing SIM is filled with a placeholder.
        lst = _getdualsim(ba);
        // Checked after the SIM lookup, so a permission dialog from _getdualsim can appear even
        // when the file is absent.
        if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "check.bal") == false) {
            return false;
        }
        // No SIM identifiers were found, so the method falls back to the coded device ID from
        // _get_device_id.
        if (lst.getSize() == 0) {
            if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "check.bal")).equals(_get_device_id(ba)) == true) {
                return true;
            }
        }
        // Each entry is passed through _coders before comparing, matching how _get_device_id codes
        // its value. A placeholder entry is compared too, in coded form.
        if (lst.getSize() == 2) {
            if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "check.bal")).equals(_coders(ba, BA.ObjectToString(lst.Get(0)))) == true) {
                return true;
            }
            if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "check.bal")).equals(_coders(ba, BA.ObjectToString(lst.Get(1)))) == true) {
                return true;
            }
        }
        return false;
    }

    // Returns false when the text equals a listed word or contains it as a whole word.
    public static boolean _check_forbidden_words(BA ba, String _strword) throws Exception {
        // A new List wrapper starts uninitialized, so the word list below is rebuilt on every
        // call.
        anywheresoftware.b4a.objects.collections.List lst = new anywheresoftware.b4a.objects.collections.List();

        // Entries are compared as exact strings. Spelling variants and diacritic forms are
        // therefore listed separately, and some entries appear twice.
        if (lst.IsInitialized() == false) {
            lst.Initialize();
            lst.Add("قرآن");
            lst.Add("قران");
            lst.Add("دین");
            lst.Add("کعبه");
            lst.Add("مکه");
            lst.Add("سوریه");
            lst.Add("پیامبر");
            lst.Add("حضرت");
            lst.Add("رهبر");
            lst.Add("خامنه ای");
            lst.Add("روحانی");
            lst.Add("شیعه");
            lst.Add("(ع)");
            lst.Add("(س)");
            lst.Add("(ص)");
            lst.Add("(ره)");
            lst.Add("یاامام");
            lst.Add("یااامام");
            lst.Add("یاااماام");
            lst.Add("یااماام");
            lst.Add("امام");
            lst.Add("اماام");
            lst.Add("اامام");
            lst.Add("ااماام");
            lst.Add("اسلام");
            lst.Add("اسلامم");
            lst.Add("ااسلام");
            lst.Add("اسلاام");
            lst.Add("ااسلاام");
            lst.Add("جنتی");
            lst.Add("جنّتی");
            lst.Add("آخووند");
            lst.Add("آخند");
            lst.Add("آخوند");
            lst.Add("مسلمان");
            lst.Add("فتنه");
            lst.Add("آشوب");
            lst.Add("اشوب");
            lst.Add("جنبش");
            lst.Add("کروبی");
            lst.Add("خاتمی");
            lst.Add("اصلاح طلب");
            lst.Add("اصول گرا");
            lst.Add("موسوی");
            lst.Add("مسیحی");
            lst.Add("مسیح");
            lst.Add("شراب");
            lst.Add("ویسکی");
            lst.Add("آبکی");
            lst.Add("ابکی");
            lst.Add("شَراب");
            lst.Add("ویسکی");
            lst.Add("کس");
            lst.Add("کُس");
            lst.Add("کیر");
            lst.Add("کیری");
            lst.Add("کون");
            lst.Add("کونو");
            lst.Add("پستان");
            lst.Add("پِستان");
            lst.Add("ممه");
            lst.Add("\u0645\u064e\u0645\u0650\u0647");
            lst.Add("\u0645\u0645\u0650\u0647");
            lst.Add("\u0645\u064e\u0645\u0647");
            lst.Add("سینه");
            lst.Add("لاشی");
            lst.Add("سگ");
            lst.Add("خر");
            lst.Add("جنده");
            lst.Add("جینده");
            lst.Add("هرزه");
            lst.Add("گوز");
            lst.Add("گووز");
            lst.Add("دشمن");
            lst.Add("قمار");
            lst.Add("ghomar");
            lst.Add("ghomaar");
            lst.Add("ghomarbaz");
            lst.Add("ghomar baz");
            lst.Add("ghomaar baz");
            lst.Add("ghomaar baaz");
            lst.Add("ghomar baaz");
            lst.Add("ghomaarbaz");
            lst.Add("ghomaarbaaz");
            lst.Add("ghomar baaz");
            lst.Add("قمارباز");
            lst.Add("قمار باز");
            lst.Add("داعش");
            lst.Add("گوه");
            lst.Add("\u06af\u064f\u0647");
            lst.Add("ریدم");
            lst.Add("ریدی");
            lst.Add("ریدن");
            lst.Add("شاش");
            lst.Add("شاشیدم");
            lst.Add("گوزیدم");
            lst.Add("پیف");
            lst.Add("اَن");
            lst.Add("گاییدن");
            lst.Add("گاییدمت");
            lst.Add("گایدمت");
            lst.Add("سکس");
            lst.Add("سکسی");
            lst.Add("کردمت");
            lst.Add("کَردن");
            lst.Add("تخمک");
            lst.Add("تُخمک");
            lst.Add("اسپرم");
            lst.Add("اِسپرم");
            lst.Add("چوس");
            lst.Add("چس");
            lst.Add("چُس");
            lst.Add("چُوس");
            lst.Add("جق");
            lst.Add("جَق");
            lst.Add("جقی");
            lst.Add("جَقی");
            lst.Add("جلق");
            lst.Add("جَلق");
            lst.Add("جلقی");
            lst.Add("جَلقی");
            lst.Add("kos");
            lst.Add("koos");
            lst.Add("kir");
            lst.Add("kiri");
            lst.Add("kirii");
            lst.Add("kiir");
            lst.Add("kiiri");
            lst.Add("kiirii");
            lst.Add("kon");
            lst.Add("koon");
            lst.Add("sex");
            lst.Add("seex");
            lst.Add("sexy");
            lst.Add("سکسس");
            lst.Add("دیوس");
            lst.Add("دیووس");
            lst.Add("دیوث");
            lst.Add("دیووث");
            lst.Add("پورن");
            lst.Add("porn");
            lst.Add("اسهال");
            lst.Add("تخمی");
            lst.Add("بکمت");
            lst.Add("بُکمت");
            lst.Add("بُکُنمت");
            lst.Add("بکُنمت");
            lst.Add("گاییدم");
            lst.Add("پفیوز");
            lst.Add("پُفیوز");
            lst.Add("باسن");
            lst.Add("زنا");
            lst.Add("زِنا");
            lst.Add("بیشعور");
            lst.Add("بی شعور");
            lst.Add("کسافت");
            lst.Add("کثافت");
            lst.Add("کِثافت");
            lst.Add("کِسافت");
            lst.Add("دودول");
            lst.Add("دول");
            lst.Add("دوول");
            lst.Add("حرام زاده");
            lst.Add("حروم زاده");
            lst.Add("حرووم");
            lst.Add("تخم");
            lst.Add("تُخم");
            lst.Add("ناموس");
            lst.Add("بی شرف");
            lst.Add("گروهک");
            lst.Add("شهوت");
            lst.Add("حشری");
            lst.Add("حَشری");
            lst.Add("حَشَری");
            lst.Add("حشَری");
            lst.Add("حشر");
            lst.Add("حَشَر");
            lst.Add("حشَر");
            lst.Add("حَشر");
            lst.Add("شیطان");
            lst.Add("آلت");
            lst.Add("الت");
            lst.Add("صهیونیست");
            lst.Add("صهیونیسم");
            lst.Add("کافر");
            lst.Add("کفار");
            lst.Add("کفّار");
            lst.Add("مسیحی");
            lst.Add("دو جنسه");
            lst.Add("آمریکا");
            lst.Add("امریکا");
            lst.Add("shemale");
            lst.Add("she male");
            lst.Add("هجنسباز");
            lst.Add("هجنس باز");
            lst.Add("لزبین");
            lst.Add("لزبی");
            lst.Add("les");
            lst.Add("\u0627\u0633\u0631\u0627\u06cc\u06cc\u0644");
            lst.Add("\u0627\u0650\u0633\u0631\u0627\u06cc\u06cc\u0644");
            lst.Add("اسرائیل");
            lst.Add("اِسرائیل");
        }

        // The input is lowercased and trimmed before matching, so Latin entries match regardless
        // of case and outer spaces are ignored.
        _strword = _strword.toLowerCase().trim();

        int ttt;

        // The loop stops at the first entry that matches in any of the four ways below. If none
        // matches, the text passes.
        for (ttt = 0; ttt <= lst.getSize() - 1; ttt++) {
            // Case 1: the whole text is the entry.
            if (_strword.equals(BA.ObjectToString(lst.Get(ttt)))) {
                return false;
            } else if (_strword.indexOf(BA.ObjectToString(lst.Get(ttt)) + " ") == 0) {
                return false;
            } else if ((_strword.indexOf(" " + (BA.ObjectToString(lst.Get(ttt)))) == (_strword.trim().length() - ((BA.ObjectToString(lst.Get(ttt))).length() + 1))) && ((_strword.trim().length() - ((BA.ObjectToString(lst.Get(ttt))).length() + 1)) > -1)) {
                return false;
            } else if (_strword.indexOf(" " + (BA.ObjectToString(lst.Get(ttt))) + " ") > -1) {
                return false;
            }
        }

        // An empty or all-space input never matches, since no entry is empty.
        return true;
    }

    /**
     * Checks the address against a loose pattern and shows an error dialog when it fails, then
     * returns the result.
     */
    public static boolean _check_validate_email(BA ba, String _strmail) throws Exception {
        anywheresoftware.b4a.keywords.Regex.MatcherWrapper m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
        boolean b;
        b = anywheresoftware.b4a.keywords.Common.Regex.Matcher("\\w+@\\w+\\.\\w+", _strmail).Find();
        // The dialog is modal and shown before returning, so callers only need to act on the
        // boolean.
        if (b == false) {
            anywheresoftware.b4a.keywords.Common.Msgbox2((CharSequence) (BA.ObjectToCharSequence("آدرس ایمیل وارد شده نامعتبر است !")), (CharSequence) (BA.ObjectToCharSequence("خطا")), "تایید", "", "", (android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null), ba);
        }
        return b;
    }

    // Shifts every character code down by 247.
    public static String _coders(BA ba, String _str) throws Exception {
        String _tmpstr = "";
        int _numc = 0;
        int ii;
        // Works one character at a time through _mid. An empty input gives "".
        _numc = _str.length();
        _tmpstr = "";
        // Example: code 300 minus 247 gives 53, which is '5'. _encoders adds the same 247, so the
        // two methods undo each other.
        for (ii = 1; ii <= _numc; ii++) {
            _tmpstr = _tmpstr + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(ba, _str, ii, 1))) - 247));
        }
        return _tmpstr;
    }

    /**
     * Returns the text between the first _start and the next _end after it. Example: "a[bc]d" with
     * "[" and "]" gives int1 = 1+1 = 2 and int2 = 4, so the result is "bc".
     */
    public static String _custompm(BA ba, String _fullusername, String _start, String _end) throws Exception {
        try {
            String _tmpstr = "";
            int _int1 = 0;
            if (_fullusername.equals("") == true) {
                return "";
            }
            // int1 becomes the index just past _start.
            _int1 = _fullusername.indexOf(_start);
            _int1 = _int1 + _start.length();
            int _int2;
            // The search for _end begins after _start, so an _end that appears earlier is skipped.
            _int2 = _fullusername.indexOf(_end, _int1);

            // If _end is not found after _start, the result stays "". Any exception is recorded on
            // the BA and also gives "".
            if (_int1 >= 0) {
                if (_int2 >= 0) {
                    _tmpstr = _fullusername.substring(_int1, _int2);
                }
            }

            return _tmpstr;
        } catch (Exception e1) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e1);
            return "";
        }
    }

    /**
     * Returns everything after the first _start. Example: "id=42" with "=" gives index 2+1 = 3, so
     * the result is "42". An empty input returns "" immediately.
     */
    public static String _custompm2(BA ba, String _fullusername, String _start) throws Exception {
        String _tmpstr = "";
        int _int1 = 0;
        if (_fullusername.equals("") == true) {
            return "";
        }
        // Unlike _custompm, there is no try block here, so exceptions reach the caller.
        _int1 = _fullusername.indexOf(_start);
        _int1 = _int1 + _start.length();

        if (_int1 >= 0) {
            _tmpstr = _fullusername.substring(_int1);
        }

        return _tmpstr;
    }

    // Reverses _encrypt: strips the "zero...-" header and shifts the remaining codes back up by 3.
    public static String _decrypt(BA ba, String _strsrc) throws Exception {
        // Expects the format produced by _encrypt: a header "zero" followed by a list of kept
        // positions and "-", then the shifted text.
        String _str = "";
        String _usestr = "";
        String _tmpstr = "", _strnum = "";
        int _nums = 0;
        int ii, bb;
        _usestr = _getcustompmfullkey(ba, _strsrc, "zero", "-");
        // replace removes every copy of the header text from the input, leaving only the body to
        // decode.
        _tmpstr = _strsrc.replace(_usestr, "");
        // Strips the markers so only the position list remains, for example "2,".
        _strnum = _usestr.replace("-", "");
        _strnum = _strnum.replace("zero", "");
        // The body is decoded by 1-based position: listed positions are copied as they are, and
        // all others have their code raised by 3.
        String[] _b = anywheresoftware.b4a.keywords.Common.Regex.Split(",", _strnum);
        _nums = _tmpstr.length();
        _str = "";
        for (ii = 1; ii <= _nums; ii++) {
            _b = anywheresoftware.b4a.keywords.Common.Regex.Split(",", _strnum);
            int _ascnum = 0;
            _ascnum = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(ba, _tmpstr, ii, 1)));
            boolean noRepeat = true;
            for (bb = 0; bb <= _b.length - 1; bb++) {
                // Positions are compared as decimal text, so the list must use the same numbering
                // that _encrypt wrote.
                if (_b[bb].equals(BA.NumberToString(ii)) == true) {
                    noRepeat = false;
                    _str = _str + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_ascnum));
                    break;
                }
            }
            if (noRepeat) {
                _ascnum = _ascnum + 3;
                _str = _str + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_ascnum));
            }
        }

        return _str;
    }

    /**
     * Returns main._uniqueid when it is set, otherwise the phone's device ID. If reading the ID
     * fails while permissions are missing, it shows a dialog, requests the permissions and tries
     * once more.
     */
    public static String _device_id(BA ba) throws Exception {
        anywheresoftware.b4a.phone.Phone.PhoneId pid;
        // A non-blank stored unique ID takes priority, and the phone is not queried at all.
        if (main._uniqueid.trim().length() > 0) {
            return main._uniqueid;
        }
        try {
            pid = new anywheresoftware.b4a.phone.Phone.PhoneId();
            return pid.GetDeviceId();
        } catch (Exception ex) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(ex);
            // If both permissions are already granted, the failure is not a permission problem, so
            // the method returns "" without prompting.
            if (main._runtimepermission.Check("android.permission.READ_PHONE_STATE") == true && main._runtimepermission.Check("android.permission.WRITE_EXTERNAL_STORAGE") == true) {
                return "";
            }

            // A modal explanation is shown first, then Phone and Storage permissions are
            // requested.
            anywheresoftware.b4a.keywords.Common.Msgbox2((CharSequence) (BA.ObjectToCharSequence("به منظور جلوگیری از تقلب در بازی و همچنین جهت پشتیبانی بهتر و حفاظت از اکانت شما ، ثبت نام برای هر دستگاه از طریق شناسه یکتای تلفن همراه (IMEI) تنها یک مرتبه انجام می شود. برای استفاده از IMEI و انتخاب تصویر اکانت دلخواه از گالری باید دسترسی های Phone و Storage فعال شود و دسترسی تماس ها به همین خاطر درخواست داده می شود و این بازی هیچ گونه دسترسی به تماس ها ندارد.\nدر صورت عدم فعال سازی این دسترسی ها ، ثبت نام شما ممکن نخواهد بود.")), (CharSequence) (BA.ObjectToCharSequence("نیاز به دسترسی")), "ادامه", "", "", (android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null), ba);
            main._runtimepermission.CheckAndRequest(ba.processBA == null ? ba : ba.processBA, "android.permission.READ_PHONE_STATE");
            main._runtimepermission.CheckAndRequest(ba.processBA == null ? ba : ba.processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
            // The retry runs straight after the requests. A second failure is recorded on the BA
            // and gives "".
            try {
                pid = new anywheresoftware.b4a.phone.Phone.PhoneId();
                return pid.GetDeviceId();
            } catch (Exception e3) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e3);
                return "";
            }
        }
    }


    // Shifts every character code up by 247.
    public static String _encoders(BA ba, String _str) throws Exception {
        String _tmpstr = "";
        int _numc = 0;
        int ii;
        // Works one character at a time through _mid. An empty input gives "".
        _numc = _str.length();
        _tmpstr = "";
        for (ii = 1; ii <= _numc; ii++) {
            _tmpstr = _tmpstr + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(ba, _str, ii, 1))) + 247));
        }
        return _tmpstr;
    }

    // Shifts codes down by 3; positions that cannot be shifted are kept and listed in a "zero...-" header.
    public static String _encrypt(BA ba, String _strsrc) throws Exception {
        // Output is a header, then the shifted body. Example: "abc" gives "zero-" followed by 94,
        // 95, 96, which is "zero-^_`".
        int _nums = 0;
        String _str = "";
        String _usestr = "";
        int ii;
        _nums = _strsrc.length();
        _str = "";
        // The header always starts with "zero" and always ends with "-", even when no position is
        // listed. _decrypt depends on both markers.
        _usestr = "zero";
        for (ii = 1; ii <= _nums; ii++) {
            int _ascnum = 0;
            _ascnum = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(ba, _strsrc, ii, 1)));
            _ascnum = _ascnum - 3;
            // Characters with code 3 or below cannot go down by 3 to a positive value. They are
            // copied unchanged and their 1-based position is added to the header, for example
            // "zero2,".
            if ((_ascnum <= 0)) {
                _str = _str + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(ba, _strsrc, ii, 1)))));
                _usestr = _usestr + BA.NumberToString(ii) + ",";
            } else {
                _str = _str + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_ascnum));
            }
        }
        // The position list keeps its trailing comma before the closing "-".
        _usestr = _usestr + "-";
        _str = _usestr + _str;
        return _str;
    }

    /**
     * Returns the phone's device ID passed through _coders, which is the same form _check_buy
     * compares against check.bal. Any failure is recorded on the BA and gives "".
     */
    public static String _get_device_id(BA ba) throws Exception {
        anywheresoftware.b4a.phone.Phone.PhoneId pid = new anywheresoftware.b4a.phone.Phone.PhoneId();
        try {
            pid = new anywheresoftware.b4a.phone.Phone.PhoneId();
            return _coders(ba, pid.GetDeviceId());
        } catch (Exception ex) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(ex);
            return "";
        }
    }

    /**
     * Joins the model, product and SDK version and removes every space. Example: model "AB 1",
     * product "xy" and SDK 30 give "AB1xy30".
     */
    public static String _get_model_product_sdk(BA ba) throws Exception {
        anywheresoftware.b4a.phone.Phone p = new anywheresoftware.b4a.phone.Phone();
        String _strn;
        _strn = p.getModel() + p.getProduct() + BA.NumberToString(p.getSdkVersion());
        int ii;
        int _numc = 0;
        _numc = _strn.length();
        String _tmpstr = "";

        // Goes through the string with 1-based _mid and keeps every character that is not a space.
        for (ii = 1; ii <= _numc; ii++) {
            if (_mid(ba, _strn, ii, 1).equals(" ") == false) {
                _tmpstr = _tmpstr + _mid(ba, _strn, ii, 1);
            }
        }
        return _tmpstr;
    }

    /**
     * Builds a stamp from the current time in milliseconds, the rolling counter and the suffix
     * "|~". Example: time 1000 and counter 3 give "10003|~".
     */
    public static String _get_num(BA ba) throws Exception {
        // The counter is increased before the wrap check, so values run 1..50 and then restart at
        // 1.
        _num = (byte) (_num + 1);
        String _str;
        // Example: 50 becomes 51 here and is reset to 1, so the byte never overflows.
        if (_num > 50) {
            _num = 1;
        }
        _str = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()) + BA.NumberToString(_num) + "|~";
        return _str;
    }

    /**
     * Builds a time-based string plus a random number.
     */
    public static String _get_rnd_link(BA ba) throws Exception {
        String _str = "";
        // Fields are joined without zero padding, so 5 seconds adds "5" rather than "05".
        _str = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())) + BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())) + BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())) + BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow())) + BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow())) + BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
        // The random part comes from Rnd(1, 50000) and is appended as plain digits.
        _str = _str + BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd(1, 50000));
        return _str;
    }

    // Reverses _set_string: even positions shift up by 247, odd positions by 239.
    public static String _get_string(BA ba, String _strusername) throws Exception {
        String _tmpstr = "";
        int _numc = 0;
        int ii;
        // Each character's 1-based position picks the offset.
        _numc = _strusername.length();
        _tmpstr = "";
        for (ii = 1; ii <= _numc; ii++) {
            // Example: _set_string turns code 300 at position 1 into 61 and at position 2 into 53.
            // Adding 239 and 247 here restores 300 in both cases.
            if (ii % 2 == 0) {
                _tmpstr = _tmpstr + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(ba, _strusername, ii, 1))) + 247));
            } else {
                _tmpstr = _tmpstr + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(ba, _strusername, ii, 1))) + 239));
            }
        }
        return _tmpstr;
    }

    // Returns the text from _start up to and including _end.
    public static String _getcustompmfullkey(BA ba, String _fullusername, String _start, String _end) throws Exception {
        // Used by _decrypt to pick out the "zero...-" header. Empty input returns "", and
        // exceptions are recorded on the BA and return "".
        try {
            String _tmpstr = "";
            int _int1 = 0, _int2 = 0;
            if (_fullusername.equals("") == true) {
                return "";
            }
            // Both searches start at the beginning of the string, so _end is the first one
            // anywhere, not the first one after _start.
            _int1 = _fullusername.indexOf(_start);
            // _int2 moves past _end, so _end itself is included. For "zero3,-abc", '-' is at 6, so
            // _int2 is 7.
            _int2 = _fullusername.indexOf(_end);
            _int2 = _int2 + _end.length();

            if (_int1 >= 0) {
                if (_int2 >= 0) {
                    // The second argument is used as an end index. With the header at index 0, as
                    // _encrypt writes it, this gives substring(0, 7), which is "zero3,-".
                    _tmpstr = _fullusername.substring(_int1, _int2 - _int1);
                } else {
                    return "";
                }
            }

            return _tmpstr;
        } catch (Exception e1) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e1);
            return "";
        }
    }

    /**
     * Returns two identifiers for the purchase check. The list holds real IMEIs, the stored unique
     * ID, or placeholder strings. It returns null when reading fails and the Phone permission is
     * missing, after showing a dialog and requesting that permission.
     */
    public static anywheresoftware.b4a.objects.collections.List _getdualsim(BA ba) throws Exception {
        anywheresoftware.b4a.objects.collections.List res;
        anywheresoftware.b4a.phone.Phone.PhoneId pid = new anywheresoftware.b4a.phone.Phone.PhoneId();
        // A stored unique ID replaces the SIM lookup. It is paired with the second-slot
        // placeholder so the list still has two entries.
        if (main._uniqueid.trim().length() > 0) {
            res = new anywheresoftware.b4a.objects.collections.List();
            res.Initialize();
            res.Add(main._uniqueid);
            res.Add("Imei2IsNull");
            return res;
        }
        res = null;
        // From here the list is built from the Imei helper. Every exit from this try block leaves
        // either zero or two entries.
        try {
            res = new anywheresoftware.b4a.objects.collections.List();
            res.Initialize();
            pid = new anywheresoftware.b4a.phone.Phone.PhoneId();
            Imei imei;
            imei = new Imei();
            imei.inintialize(ba.processBA == null ? ba : ba.processBA);

            String t1, t2;
            // On dual-SIM devices each slot is read. If either slot read is null, the method falls
            // back to the single device ID for t1 and keeps t2 as read.
            if (imei.isDualSIM()) {
                t1 = imei.getimeiSIM1();
                t2 = imei.getimeiSIM2();
                if (t1 == null || t2 == null) {
                    t1 = pid.GetDeviceId();
                } else {
                    // When both slots report the same value, t2 is set to a sentinel so the
                    // duplicate is not added twice.
                    if (t1.equals(t2) == true) {
                        t2 = "khaali hast$";
                    }
                }
            } else {
                // Single-SIM devices use the device ID, and t2 is empty so it is skipped.
                t1 = pid.GetDeviceId();
                t2 = "";
            }
            // Only non-blank values are added.
            if (t1 != null) {
                if (t1.trim().length() > 0) {
                    res.Add(t1);
                }
            }
            if (t2 != null) {
                // The sentinel stands for a duplicate and is never added to the list.
                if (t2.equals("khaali hast$") == false) {
                    if (t2.trim().length() > 0) {
                        res.Add(t2);
                    }
                }
            }

            // If nothing usable was found, the plain device ID gets one more try.
            if (res.getSize() == 0) {
                t1 = pid.GetDeviceId();
                if (t1 != null) {
                    if (t1.trim().length() > 0) {
                        res.Add(t1);
                    }
                }
            }
            // A single entry is padded with "Imei2IsNull", so callers see exactly two items.
            if (res.getSize() == 1) {
                res.Add("Imei2IsNull");
            }
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            // When the permission is already granted, the failure is not about access, so two
            // placeholders are returned without a dialog.
            if (main._runtimepermission.Check("android.permission.READ_PHONE_STATE") == true) {
                res.Clear();
                res.Add("Imei1IsNull");
                res.Add("Imei2IsNull");
                return res;
            }


            // The modal explanation is shown before the permission request.
            anywheresoftware.b4a.keywords.Common.Msgbox2((CharSequence) (BA.ObjectToCharSequence("به منظور متمایز کردن خرید شما در این دستگاه از خریدهای دیگر کاربران و جهت پشتیبانی بهتر و حفاظت اکانت شما ، نیاز به شناسه یکتای تلفن همراه (IMEI) می باشد. برای خواندن IMEI باید دسترسی Phone فعال شود و دسترسی تماس ها به همین خاطر درخواست داده می شود و این بازی هیچ گونه دسترسی به تماس ها ندارد.\nدر صورت عدم فعال سازی این دسترسی ، خرید اعتبار ممکن نخواهد بود.")), (CharSequence) (BA.ObjectToCharSequence("نیاز به دسترسی")), "ادامه", "", "", (android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null), ba);
            main._runtimepermission.CheckAndRequest(ba.processBA == null ? ba : ba.processBA, "android.permission.READ_PHONE_STATE");

            // Callers receive null here rather than an empty list.
            return null;
        }
        return res;
    }

    /**
     * Reads the static BA.packageName field through reflection.
     */
    public static String _getpackagename(BA ba) throws Exception {
        anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
        return BA.ObjectToString(r.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
    }

    /**
     * Delegates the connectivity test to ARIAlib and returns its result unchanged.
     */
    public static boolean _isconnected(BA ba) throws Exception {
        anywheresoftware.b4a.ariagplib.ARIAlib a = new anywheresoftware.b4a.ariagplib.ARIAlib();
        return a.TestInterntConnection();
    }

    // 1-based substring of the given length; "" when out of range.
    public static String _mid(BA ba, String _mystr, int _firstindex, int _mylong) throws Exception {
        int _int1 = 0, _int2 = 0;
        String _tmpstr = "";
        try {
            // Converts from 1-based to 0-based. Example: _mid("abcd", 2, 2) runs substring(1, 3),
            // which is "bc".
            _int1 = _firstindex - 1;
            _int2 = (_firstindex + _mylong - 1);
            // Out-of-range indexes throw, and the catch turns that into "" after recording the
            // exception on the BA. Callers that loop one character at a time rely on this.
            _tmpstr = _mystr.substring(_int1, _int2);
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            return "";
        }
        return _tmpstr;
    }

    /**
     * Tries three ways to open the app's store page, each used only if the previous StartActivity
     * throws.
     */
    public static String _opengoogleplaystore(BA ba, String _packagename) throws Exception {
        ariagp.intent.AriaIntent loi = new ariagp.intent.AriaIntent();
        try {
            loi.initialize("android.intent.action.VIEW", "market://details?id=" + _packagename);
            loi.SetPackage("com.android.vending");
            anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA, loi.getObject());
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            // Second attempt: the web URL, still restricted to the Play Store package.
            try {
                loi.initialize("android.intent.action.VIEW", "https://play.google.com/store/apps/details?id=" + _packagename);
                loi.SetPackage("com.android.vending");
                anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA, loi.getObject());
            } catch (Exception e2) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e2);
                // Last attempt: the web URL with no package set, so any app that handles the link
                // can open it. An exception here reaches the caller.
                anywheresoftware.b4a.objects.IntentWrapper loin = new anywheresoftware.b4a.objects.IntentWrapper();
                loin.Initialize("android.intent.action.VIEW", "https://play.google.com/store/apps/details?id=" + _packagename);
                anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA != null ? ba.processBA : ba, loin.getObject());
            }
        }
        return "";
    }

    /**
     * Resets the module's static state. It must run before _resize_bitmap, which uses _new and
     * _destrect without checking for null.
     */
    public static String _process_globals() throws Exception {
        _new = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        _destrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
        _num = 0;
        return "";
    }

    /**
     * Restores saved login data into main._username and main._password. It returns true only when
     * lst_log.res exists in the internal directory and holds exactly two entries.
     */
    public static boolean _reload_login_inf(BA ba) throws Exception {
        anywheresoftware.b4a.objects.collections.List c = new anywheresoftware.b4a.objects.collections.List();
        String _a = "", _b = "";
        if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "lst_log.res") == true) {
            c = new anywheresoftware.b4a.objects.collections.List();
            c.Initialize();
            c = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "lst_log.res");
            // Entry 0 is the username and entry 1 the password, each stored in _set_string form
            // and decoded with _get_string. For any other count, main's fields are left unchanged.
            if (c.getSize() == 2) {
                _a = _get_string(ba, BA.ObjectToString(c.Get(0)));
                main._username = _a;
                _b = _get_string(ba, BA.ObjectToString(c.Get(1)));
                main._password = _b;
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Draws the source into a new bitmap of the same pixel size, scaled by _scale and centered.
     * The result is the shared static _new.
     */
    public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _resize_bitmap(BA ba, anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp, float _scale) throws Exception {
        anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas1 = null;
        String _w = "", _h = "";
        _canvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
        // Scaled sizes are kept as strings and parsed back below. Example: a 100x80 bitmap at
        // scale 0.5 gives "50.0" and "40.0".
        _w = BA.NumberToString((_bmp.getWidth() * _scale));
        _h = BA.NumberToString((_bmp.getHeight() * _scale));
        // The output keeps the source's full width and height. Only the drawn image is scaled, and
        // the rest stays transparent.
        _new.InitializeMutable((int) (_bmp.getWidth()), (int) (_bmp.getHeight()));
        _canvas1.Initialize2((android.graphics.Bitmap) (_new.getObject()));
        // With the 100x80 example, the values passed are 25, 20, 50 and 40: the offsets (100-50)/2
        // and (80-40)/2, then the two scaled sizes.
        _destrect.Initialize((int) ((_bmp.getWidth() - Double.parseDouble(_w)) / (double) 2), (int) ((_bmp.getHeight() - Double.parseDouble(_h)) / (double) 2), (int) (Double.parseDouble(_w)), (int) (Double.parseDouble(_h)));
        _canvas1.DrawBitmap((android.graphics.Bitmap) (_bmp.getObject()), (android.graphics.Rect) (anywheresoftware.b4a.keywords.Common.Null), _destrect.getObject());
        // Returns the shared wrapper, so a later call changes the bitmap this caller holds.
        return _new;
    }

    // Even positions shift down by 247, odd positions by 239.
    public static String _set_string(BA ba, String _str) throws Exception {
        String _tmpstr = "";
        int _numc = 0;
        int ii;
        // Each character's 1-based position picks the offset.
        _numc = _str.length();
        _tmpstr = "";
        for (ii = 1; ii <= _numc; ii++) {
            // Example: code 300 at position 2 gives 300-247 = 53, and at position 1 gives 300-239
            // = 61. _get_string adds the offsets back.
            if (ii % 2 == 0) {
                _tmpstr = _tmpstr + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(ba, _str, ii, 1))) - 247));
            } else {
                _tmpstr = _tmpstr + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(ba, _str, ii, 1))) - 239));
            }
        }
        return _tmpstr;
    }

    /**
     * Returns the height that keeps the bitmap's aspect ratio for a given width.
     */
    public static double _setheight(BA ba, anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit, double _start) throws Exception {
        double _ww = 0, _hh = 0;
        _hh = _bit.getHeight();
        _ww = _bit.getWidth();
        // Example: a 200x100 bitmap with width 50 gives 50*(100/200) = 25. Doubles are used so the
        // ratio is not truncated.
        return (_start * (_hh / _ww));
    }

    /**
     * Sets a view's background to a drawable resource looked up by name. Any failure is recorded
     * on the BA and ignored, and the view is left unchanged.
     */
    public static String _setninepatchdrawable(BA ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _view, String _path) throws Exception {
        try {
            anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
            // Resolves the resource ID by reading the named static field of the app's R$drawable
            // class through reflection.
            int rid = (int) BA.ObjectToNumber(r.GetStaticField(BA.ObjectToString(r.GetStaticField("anywheresoftware.b4a.BA", "packageName")) + ".R$drawable", _path));
            r.Target = r.GetContext(ba.processBA == null ? ba : ba.processBA);
            r.Target = r.RunMethod("getResources");
            // Calls Resources.getDrawable(int) on the context's resources, passing the ID as text
            // together with its type name.
            Object ol = r.RunMethod2("getDrawable", BA.NumberToString(rid), "java.lang.int");
            _view.setBackground((android.graphics.drawable.Drawable) (ol));
        } catch (Exception e1) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e1);
        }
        return "";
    }

    /**
     * Returns the width that keeps the bitmap's aspect ratio for a given height. Example: a
     * 200x100 bitmap with height 50 gives 50*(200/100) = 100.
     */
    public static double _setwidth(BA ba, anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit, double _start) throws Exception {
        double _ww = 0, _hh = 0;
        _ww = _bit.getWidth();
        _hh = _bit.getHeight();
        return (_start * (_ww / _hh));
    }

    // Busy-waits for the given milliseconds while still processing UI events.
    public static String _sleep2(BA ba, long _milesec) throws Exception {
        long _now1 = 0;
        _now1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
        // Uses <=, so the loop runs until the clock is past the deadline. It keeps the thread
        // busy, and DoEvents lets queued UI messages run in the meantime.
        while (anywheresoftware.b4a.keywords.Common.DateTime.getNow() <= (_now1 + _milesec)) {
            anywheresoftware.b4a.keywords.Common.DoEvents();
        }
        return "";
    }

    /**
     * Produces a new unique ID from DeviceUtils only when main._uniqueid is blank. When an ID is
     * already stored it returns "" rather than that ID.
     */
    public static String _uniqueid(BA ba) throws Exception {
        if (main._uniqueid.trim().length() == 0) {
            com.dalnobex.uniquid.DeviceUtils deviceUtils = new com.dalnobex.uniquid.DeviceUtils();
            return deviceUtils.GetUniqueID();
        } else {
            return "";
        }
    }

    /**
     * Fallback value returned by getAndroidID.
     */
    private String initialVal = "";

    /**
     * Reads Settings.Secure.ANDROID_ID through the application context. Exceptions are printed and
     * swallowed.
     */
    public String getAndroidID() {
        String deviceID = initialVal;
        try {
            deviceID = Settings.Secure.
                    getString(anywheresoftware.b4a.BA.applicationContext.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty ID is replaced by the fallback, so callers never receive null.
        if (deviceID == null || deviceID.length() == 0) {
            deviceID = initialVal;
        }
        return deviceID;

    }

    /**
     * Code modules have no wrapped object, so this always throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

}
