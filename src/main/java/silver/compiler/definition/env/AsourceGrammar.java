package silver.compiler.definition.env;

/**
 * Annotation sourceGrammar: the grammar a declaration was written in. Every nonterminal that
 * carries it implements this accessor.
 */
public interface AsourceGrammar {
	/**
	 * The grammar name comes back as a StringCatter, not a java.lang.String.
	 */
	public common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar();
}
