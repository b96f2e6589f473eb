package silver.compiler.analysis.uniqueness;

import common.ConsCell;

/**
 * Annotation silver:compiler:analysis:uniqueness:refFlowDeps: the flow vertices a unique
 * reference site depends on, as a list.
 */
public interface ArefFlowDeps {
	/**
	 * Getter name is the annotation's full name, with colons written as underscores.
	 */
	public ConsCell getAnno_silver_compiler_analysis_uniqueness_refFlowDeps();
}
