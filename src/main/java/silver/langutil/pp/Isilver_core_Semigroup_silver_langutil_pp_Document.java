package silver.langutil.pp;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

import silver.core.CSemigroup;

/**
 * Semigroup instance for Document; append is cat, so the second document follows the first.
 */
public class Isilver_core_Semigroup_silver_langutil_pp_Document implements CSemigroup {
	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Returns cat's factory, so append(a, b) builds cat(a, b) with both arguments passed unforced.
	 */
	public NodeFactory<NDocument> getMember_append() {
		return silver.langutil.pp.Pcat.factory;
	}
}
