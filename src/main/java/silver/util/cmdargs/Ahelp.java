package silver.util.cmdargs;

import common.StringCatter;

/**
 * Annotation silver:util:cmdargs:help, carried by FlagSpec: the one-line description shown in
 * the usage text.
 */
public interface Ahelp {
	/**
	 * The return type is the runtime's StringCatter, not java.lang.String.
	 */
	public StringCatter getAnno_silver_util_cmdargs_help();
}
