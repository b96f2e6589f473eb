package silver.util.cmdargs;

/**
 * Annotation silver:util:cmdargs:flagParser, carried by FlagSpec: the Flag that parses the
 * option's arguments.
 */
public interface AflagParser {
	/**
	 * The result is an undecorated Flag node.
	 */
	public NFlag getAnno_silver_util_cmdargs_flagParser();
}
