/*
 * Builds a two-child tree node whose pretty-print shows its children as "(a ++ b)" and whose value
 * attribute joins the two children's reflected values. Children are stored lazily and are forced
 * on first access, and the forced node replaces the stored thunk. Per-attribute tables are static
 * and shared by every instance, so initProductionAttributeDefinitions must run before pp or value
 * is demanded. The value attribute matches both children's values as lists or as strings, joins
 * matching shapes, and raises "Invalid values" otherwise. Prodleton rebuilds instances from
 * reflected ASTs with checks, while Factory builds them straight from a child array.
 */
package silver.rewrite;

public final class PappendASTExpr extends NASTExpr {
/**
 * Child indices used by getChild, getChildLazy and the decorated-node child accessors in the
 * attribute definitions: a is 0, b is 1.
 */
public static final int i_a = 0;
public static final int i_b = 1;
/**
 * Declared nonterminal of each child, in index order; reify checks each child against the same
 * name.
 */
public static final String childTypes[] = {"silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"};
/**
 * Local-attribute count, read from Init; it sizes every per-local table below, so all of them
 * share one length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendASTExpr;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Attribute tables indexed by slot number, shared by all instances; in this file only the pp and
 * value entries of synthesizedAttributes are filled, by initProductionAttributeDefinitions.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * Outer length 2 matches the child count; the inner arrays for each child are allocated in the
 * static block below.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Both children are ASTExpr, so each gets inherited slots sized by NASTExpr's inherited
		// count and translation tables sized by its synthesized count.
		childInheritedAttributes[0] = new common.Lazy[NASTExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[NASTExpr.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[NASTExpr.num_syn_attrs];
		childInheritedAttributes[1] = new common.Lazy[NASTExpr.num_inh_attrs];
		childTransInheritedAttributes[1] = new common.Lazy[NASTExpr.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[NASTExpr.num_syn_attrs];
	}

/**
 * Holds either an unevaluated thunk or the demanded node; getChild_a overwrites it with the node,
 * so later reads see the forced value.
 */
private Object child_a;
private Object child_b;

	/**
	 * Every other constructor ends here; isUniqueInvocation is handed to the superclass and the
	 * children are stored without being forced.
	 */
	public PappendASTExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
		super(isUniqueInvocation);
		this.child_a = c_a;
		this.child_b = c_b;
	}

	/**
	 * Shorthand that passes false for isUniqueInvocation.
	 */
	public PappendASTExpr(final silver.core.NOriginInfo origin, final Object c_a, final Object c_b) {
		this(origin, false, c_a, c_b);
	}

	/**
	 * Shorthand that passes a null origin.
	 */
	public PappendASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_a, c_b);
	}

	public PappendASTExpr(final Object c_a, final Object c_b) {
		this((silver.core.NOriginInfo)null, c_a, c_b);
	}

	/**
	 * The first call forces the thunk through demand and caches the node in child_a so later calls
	 * skip that work; a thunk yielding a non-NASTExpr fails the cast with ClassCastException.
	 */
	public final NASTExpr getChild_a() {
		// Demand the child, if it's not already.
		final NASTExpr result = (NASTExpr)common.Util.demand(child_a);
		child_a = result;
		return result;
	}

	public final NASTExpr getChild_b() {
		// Demand the child, if it's not already.
		final NASTExpr result = (NASTExpr)common.Util.demand(child_b);
		child_b = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
case i_a:
	return getChild_a();
case i_b:
	return getChild_b();
default:
	return null;
 		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
case i_a:
	return child_a;
case i_b:
	return child_b;
default:
	return null;
 		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
default:
	return null;
 		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Null unless initProductionAttributeDefinitions filled that slot; an index outside the
		// table throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds an undecorated copy from the decorated node's children, keeping them lazy
		// instead of forcing them.
		return new PappendASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
	}

	@Override
	public boolean hasForward() { return false; }

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:appendASTExpr erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:rewrite:appendASTExpr";
	}

	@Override
	public final common.TypeRep getType() {

		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}

		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:appendASTExpr'", e);
		}

		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_b()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}

		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:appendASTExpr'", e);
		}

		return new common.BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * Installs the pp and value definitions into the shared table; demanding either attribute
	 * before this runs finds a null slot.
	 */
	static void initProductionAttributeDefinitions() {
	// The document is cat(cat(text "(", pp a), cat(cat(text " ++ ", pp b), text ")")), so children
	// that print as x and y give "(x ++ y)"; every part is a thunk, so a child's pp is computed
	// only when needed.
	synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;

return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {

return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {

return new silver.langutil.pp.Ptext(false, new common.StringCatter("("));
 } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {

// Passes child a's pp attribute lazily to the Show Document pp member, so child a is decorated
// only when this part is forced.
return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
 } }));
 } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {

return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {

return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {

return new silver.langutil.pp.Ptext(false, new common.StringCatter(" ++ "));
 } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {

return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
 } }));
 } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {

return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
 } }));
 } }));
 } };
	// Returns a thunk; nothing is matched until it is forced, and then a's value is examined first
	// and b's value only inside the branch that a's shape selects.
	synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;

return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
// Copies child a's value attribute; the copy is later decorated with no inherited attributes to
// serve as the first scrutinee.
final common.Thunk<silver.core.NAST> matchExpr1 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {

return new common.OriginContext(context.getNode(), null).<silver.core.NAST>attrAccessCopy((silver.core.NAST) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
// Same as matchExpr1 but for child b; each branch below decorates its own copy of it.
final common.Thunk<silver.core.NAST> matchExpr2 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {

return new common.OriginContext(context.getNode(), null).<silver.core.NAST>attrAccessCopy((silver.core.NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
// Final fallback for every unmatched case: the inner failure thunks chain back here, and it raises
// the error "Invalid values".
final common.Thunk<silver.core.NAST> matchFail1 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
final common.Thunk<silver.core.NAST> matchFail2 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {

return (silver.core.NAST)common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:340:4\n")));
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
return (silver.core.NAST)matchFail2.eval();
 } });
return (silver.core.NAST)common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Invalid values")));
 } }).eval();
 } }).eval();
 } });
// Tries to match the scrutinee against listAST, then stringAST; if neither matches and the node
// forwards, the loop moves to the forward and retries, and otherwise it falls to matchFail1.
return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
 public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
for (;;) {
final common.DecoratedNode scrutinee = scrutineeIter;
final common.Node scrutineeNode = scrutinee.getNode();
// List case: listX lazily binds child 0 of a's value, and b's value must then also be a listAST.
if(scrutineeNode instanceof silver.core.PlistAST) {
final common.Thunk<common.DecoratedNode> listX = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {

return (common.DecoratedNode) scrutinee.childDecorated(0);
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
final common.Thunk<silver.core.NAST> matchFail3 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
return (silver.core.NAST)matchFail1.eval();
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
final common.Thunk<silver.core.NAST> matchFail4 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
return (silver.core.NAST)matchFail3.eval();
 } });
// Second matcher, run on b's value, which accepts only listAST because a was a list.
return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
 public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
for (;;) {
final common.DecoratedNode scrutinee = scrutineeIter;
final common.Node scrutineeNode = scrutinee.getNode();
if(scrutineeNode instanceof silver.core.PlistAST) {
final common.Thunk<common.DecoratedNode> listY = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {

return (common.DecoratedNode) scrutinee.childDecorated(0);
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
return (silver.core.NAST)matchFail4.eval();
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
final common.Thunk<common.DecoratedNode> boundY = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
return (common.DecoratedNode)listY.eval();
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
final common.Thunk<common.DecoratedNode> boundX = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
return (common.DecoratedNode)listX.eval();
 } });

// Builds a new listAST whose child is appendASTs applied to the undecorated lists from a and b, in
// that order, so a's elements come first.
return new silver.core.PlistAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {

return silver.reflect.PappendASTs.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(boundX), common.Thunk.transformUndecorate(boundY));
 } }));
 } }).eval();
 } }).eval();
 } }).eval();
} else {
// b's value is not a list and cannot forward: matchFail4 leads through matchFail3 to matchFail1,
// so a list paired with a string raises "Invalid values".
if(!scrutineeIter.getNode().hasForward()) { return (silver.core.NAST)matchFail4.eval(); }
scrutineeIter = scrutineeIter.forward();
continue;
}
}
 } }.eval(context, ((silver.core.NAST) matchExpr2.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null));
 } }).eval();
 } }).eval();
} else {
// String case: a's value is a stringAST, so stringX lazily takes its raw string child and b's
// value must also be a stringAST.
if(scrutineeNode instanceof silver.core.PstringAST) {
final common.Thunk<common.StringCatter> stringX = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {

return (common.StringCatter) scrutinee.childAsIs(0);
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
final common.Thunk<silver.core.NAST> matchFail5 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
return (silver.core.NAST)matchFail1.eval();
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
final common.Thunk<silver.core.NAST> matchFail6 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
return (silver.core.NAST)matchFail5.eval();
 } });
// Second matcher for the string case, run on b's value and accepting only stringAST.
return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
 public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
for (;;) {
final common.DecoratedNode scrutinee = scrutineeIter;
final common.Node scrutineeNode = scrutinee.getNode();
if(scrutineeNode instanceof silver.core.PstringAST) {
final common.Thunk<common.StringCatter> stringY = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {

return (common.StringCatter) scrutinee.childAsIs(0);
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
return (silver.core.NAST)matchFail6.eval();
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
final common.Thunk<common.StringCatter> boundY = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
return (common.StringCatter)stringY.eval();
 } });

return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
final common.Thunk<common.StringCatter> boundX = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
return (common.StringCatter)stringX.eval();
 } });

// Concatenates with the String Semigroup append, a's text first; for example "ab" and "c" yield a
// stringAST holding "abc".
return new silver.core.PstringAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {

return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{boundX, boundY}, null);
 } }));
 } }).eval();
 } }).eval();
 } }).eval();
} else {
// b's value is not a string and cannot forward: matchFail6 leads through matchFail5 to matchFail1
// and its "Invalid values" error.
if(!scrutineeIter.getNode().hasForward()) { return (silver.core.NAST)matchFail6.eval(); }
scrutineeIter = scrutineeIter.forward();
continue;
}
}
 } }.eval(context, ((silver.core.NAST) matchExpr2.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null));
 } }).eval();
 } }).eval();
} else {
// a's value is neither a list nor a string and cannot forward, so matching ends at matchFail1.
if(!scrutineeIter.getNode().hasForward()) { return (silver.core.NAST)matchFail1.eval(); }
scrutineeIter = scrutineeIter.forward();
continue;
}
}
}
 } }.eval(context, ((silver.core.NAST) matchExpr1.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null));
 } }).eval();
 } }).eval();
 } }).eval();
 } };

	}

/**
 * Runtime type information for this node kind, used to rebuild nodes from reflected ASTs and to
 * report their names, arity and child types.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PappendASTExpr> {
	public PappendASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
		// Checked only when Java assertions are enabled; with them off, mismatched annotation
		// arrays go on to the name comparison below.
		assert annotationNames.length == annotationASTs.length;

		final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
		// The requested result type must unify with ASTExpr, or reify reports which type was
		// expected and which was found.
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:appendASTExpr AST.");
		}

		// Exactly two child ASTs are accepted; any other count fails before any child is reified.
		if(childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:rewrite:appendASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[]{};
		// No annotations are expected, so any non-empty annotationNames array fails this
		// comparison.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:appendASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_a = null;
		Object c_b = null;

		try {
			// Child a is reified against ASTExpr using the same rules; a failure is wrapped with
			// the child's name, the child count and its index so the error points to it.
			c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:appendASTExpr", "a", 2, 0, e);
		}

		try {
			// Same as child a, but for index 1 and name "b".
			c_b = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:appendASTExpr", "b", 2, 1, e);
		}

		return new PappendASTExpr(c_a, c_b);
	}

	/**
	 * Takes the first two children in order and ignores annos; an array shorter than two throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public PappendASTExpr constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		final Object c_a = children[counter];
		counter++;
		final Object c_b = children[counter];
		counter++;
		counter = 0;

		return new PappendASTExpr(c_a, c_b);
	}

	@Override
	public String getName() {
		return "silver:rewrite:appendASTExpr";
	}

	@Override
	public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
		return NASTExpr.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		// Signature text for this node kind: a result of type ASTExpr built from two ASTExpr
		// children named a and b.
		return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
	}

	/**
	 * Must agree with getNumberOfChildren and with the length check in reify.
	 */
	@Override
	public int getChildCount() {
		return 2;
	}

	@Override
	public int getAnnoCount() {
		return 0;
	}

	/**
	 * Reads occurs_inh through this class, since the class declares no field of that name.
	 */
	public String[] getOccursInh() {
		return PappendASTExpr.occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		return PappendASTExpr.childTypes;
	}

	@Override
	public common.Lazy[][] getChildInheritedAttributes() {
		return PappendASTExpr.childInheritedAttributes;
	}
}
/**
 * Every instance returns the same shared Prodleton.
 */
@Override
public common.RTTIManager.Prodleton<PappendASTExpr> getProdleton() {
	return prodleton;
}
public static final common.RTTIManager.Prodleton<PappendASTExpr> prodleton = new Prodleton();

/**
 * Builds instances from an argument array; originCtx and annotations are ignored, and only
 * children 0 and 1 are read.
 */
public static final class Factory extends common.NodeFactory<NASTExpr> {
	public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PappendASTExpr(children[0], children[1]);
	}
	public final common.AppTypeRep getType() {
		// Function type of arity 2 with no named parameters, applied in turn to two ASTExpr
		// argument types and to an ASTExpr result type.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
	}
	@Override
	public final String toString() {
		return "silver:rewrite:appendASTExpr";
	}
}
/**
 * Single shared factory instance.
 */
public static final common.NodeFactory<NASTExpr> factory = new Factory();
}
