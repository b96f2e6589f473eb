package silver.compiler.analysis.uniqueness;

import common.ConsCell;

/**
 * Annotation silver:compiler:analysis:uniqueness:refSet: the names of the inherited attributes
 * supplied at a unique reference site, as a list of strings.
 */
public interface ArefSet {
	/**
	 * Named by the same rule as the refFlowDeps getter: full annotation name, colons as
	 * underscores.
	 */
	public ConsCell getAnno_silver_compiler_analysis_uniqueness_refSet();
}
