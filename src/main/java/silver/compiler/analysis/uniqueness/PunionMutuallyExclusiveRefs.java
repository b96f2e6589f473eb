/*
 * Merges two lists of (name, UniqueRefSite) pairs. The result is rs1 followed by each entry of rs2
 * whose name is not a key in rs1. A fresh function node is decorated to give a context, which both
 * reads the children without forcing them and serves as parent for the values decorated in the
 * filter. The append comes from the Semigroup instance over the list Alt instance, and the
 * filtered part is passed inside a thunk. Failures raised while invoke runs are wrapped in a
 * TraceException that names the function.
 */
package silver.compiler.analysis.uniqueness;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pfilter;
import silver.core.Plookup;

public final class PunionMutuallyExclusiveRefs extends FunctionNode {

	public static final int i_rs1 = 0;
	private Object child_rs1;

	public static final int i_rs2 = 1;
	private Object child_rs2;

	public PunionMutuallyExclusiveRefs(final Object c_rs1, final Object c_rs2) {
		child_rs1 = c_rs1;
		child_rs2 = c_rs2;
	}

	/**
	 * Same demand-and-cache scheme as the node annotations: the first call forces the child and
	 * stores the ConsCell back, so later calls skip evaluation.
	 */
	public final ConsCell getChild_rs1() { final ConsCell result = (ConsCell)Util.demand(child_rs1); child_rs1 = result; return result; }
	public final ConsCell getChild_rs2() { final ConsCell result = (ConsCell)Util.demand(child_rs2); child_rs2 = result; return result; }
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_rs1: return getChild_rs1();
			case i_rs2: return getChild_rs2();
			// An index other than 0 or 1 yields null rather than an exception.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_rs1: return child_rs1;
			case i_rs2: return child_rs2;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// Neither child has a decoration site, so every index gives null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}


	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_uniqueness_unionMutuallyExclusiveRefs;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	@Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override public Lazy[] getLocalTransDecSites(int key) { return localTransDecSites[key]; }
	@Override public Lazy[] getChildTransDecSites(int key) { return childTransDecSites[key]; }
	@Override public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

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
		return "silver:compiler:analysis:uniqueness:unionMutuallyExclusiveRefs";
	}

	public static ConsCell invoke(final OriginContext originCtx, final Object rs1, final Object rs2) {
		try {

		// The decorated context lets childAsIsLazy hand rs1 and rs2 onward unforced. It is also
		// the parent under which the lambda decorates each pair and each lookup result.
		final DecoratedNode context = new PunionMutuallyExclusiveRefs(rs1, rs2).decorate(originCtx);

		// Example: rs1 = [("x",a),("y",b)] and rs2 = [("y",c),("z",d),("z",e)] give
		// [("x",a),("y",b),("z",d),("z",e)]. A clash between the lists keeps the rs1 entry, but
		// duplicate names within one list are all kept.
		return (ConsCell)((NodeFactory<ConsCell>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {
			context.childAsIsLazy(i_rs1),
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Filtering rs2 runs only when this thunk is forced, and rs2 itself is passed
					// as an unforced child.
					return (Object)Pfilter.invoke(originCtx, new NodeFactory<Boolean>() { 
						// The name is read by decorating the pair under context and taking its fst
						// attribute. Lookup then searches the keys of rs1 with string equality,
						// and the isJust of its Maybe result is negated.
						@Override public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							// Keep only the entries of rs2 whose name does not occur in rs1
							return !((Boolean)Plookup.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk(new Thunk.Evaluable() {@Override public final Object eval() { return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair); }}), context.childAsIsLazy(i_rs1)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue();
						} 
						@Override public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite"))), new BaseTypeRep("Boolean")); } 
						@Override public final String toString() { return "lambda at silver:compiler:analysis:uniqueness:UniqueRefSite.sv:30:23"; }
					}, context.childAsIsLazy(i_rs2));
				}
			})}, null);

		} catch (final Throwable t) {
			// Catches any Throwable, but only from work done before invoke returns. A thunk forced
			// after return fails outside this try.
			throw new TraceException("Error while evaluating function silver:compiler:analysis:uniqueness:unionMutuallyExclusiveRefs", t);
		}
	}

	/**
	 * A shared factory for using the function as a value. It reads children[0] as rs1 and
	 * children[1] as rs2 and ignores named arguments, so an array with fewer than two elements
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() {}
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PunionMutuallyExclusiveRefs.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is a two-argument function from two lists of Pair String UniqueRefSite to a
			// list of the same element type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite"))));
		}
		@Override
		public final String toString() {
			return "silver:compiler:analysis:uniqueness:unionMutuallyExclusiveRefs";
		}
	}
}
