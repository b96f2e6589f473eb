package silver.util.cmdargs;

import silver.core.NMaybe;

/**
 * Annotation silver:util:cmdargs:paramString, carried by FlagSpec: the name of the option's
 * parameter for the usage text, or nothing when the option takes none.
 */
public interface AparamString {
	/**
	 * This returns the Maybe itself, so callers must handle the nothing case.
	 */
	public NMaybe getAnno_silver_util_cmdargs_paramString();
}
