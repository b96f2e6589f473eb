package silver.compiler.definition.env;

/**
 * Annotation sourceLocation: where in its grammar's files a declaration was written. Every
 * nonterminal that carries it implements this accessor.
 */
public interface AsourceLocation {
	/**
	 * The location comes back as an NLocation, the type terminals are rebuilt from.
	 */
	public silver.core.NLocation getAnno_silver_compiler_definition_env_sourceLocation();
}
