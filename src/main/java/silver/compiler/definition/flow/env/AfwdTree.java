package silver.compiler.definition.flow.env;

import common.ConsCell;

import java.util.TreeMap;

/**
 * Annotation silver:compiler:definition:flow:env:fwdTree, carried by FlowEnv nodes: a map from a
 * search key to the list of entries stored under it.
 */
public interface AfwdTree {
	/**
	 * Keys must be comparable with each other under this TreeMap's ordering; each value is a
	 * ConsCell list.
	 */
	public TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_fwdTree();
}
