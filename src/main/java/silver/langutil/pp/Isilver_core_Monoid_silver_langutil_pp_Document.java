/*
 * Makes Document a monoid: the empty element is a Pnotext, appending uses the PppConcat factory,
 * and each call to the superclass accessor returns a new Document semigroup instance.
 */
package silver.langutil.pp;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

import silver.core.CMonoid;
import silver.core.CSemigroup;

public class Isilver_core_Monoid_silver_langutil_pp_Document implements CMonoid  {
	static final DecoratedNode context = TopNode.singleton;
	public CSemigroup getSuper_silver_core_Semigroup() {
		return new Isilver_core_Semigroup_silver_langutil_pp_Document();
	}

public NDocument getMember_mempty() {
		return new Pnotext(false);
	}
public NodeFactory<NDocument> getMember_concat() {
		return silver.langutil.pp.PppConcat.factory;
	}
}
