package silver.compiler.extension.strategyattr;

/**
 * Annotation silver:compiler:extension:strategyattr:genName, the generated name of a strategy
 * expression, used to name the attribute lifted out for it. Each nonterminal that carries it
 * implements this interface and keeps the value in an anno field.
 */
public interface AgenName {

	/**
	 * Init casts the undecorated term to this interface and appends "_allTopDown_rec" to the
	 * value.
	 */
	public common.StringCatter getAnno_silver_compiler_extension_strategyattr_genName();

}
