package silver.util.cmdargs;

import common.StringCatter;

/**
 * Annotation silver:util:cmdargs:name, carried by FlagSpec: the option as typed on the command
 * line, such as --help.
 */
public interface Aname {
	/**
	 * The return type is the runtime's StringCatter, not java.lang.String.
	 */
	public StringCatter getAnno_silver_util_cmdargs_name();
}
