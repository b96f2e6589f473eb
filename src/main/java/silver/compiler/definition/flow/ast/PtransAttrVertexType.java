/*
 * Defines the VertexType node that pairs an inner vertex type `v` with a String `transAttr`, and
 * gives it vertex attributes that delegate to the inner child with names prefixed by `transAttr`.
 * Children are held as possibly unevaluated values and forced on first typed access. All attribute
 * equations live in static tables shared by every instance, and these stay null until their static
 * initialiser or initProductionAttributeDefinitions has run. Prodleton rebuilds instances from an
 * AST with shape checks, while Factory builds them straight from a child array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PtransAttrVertexType extends NVertexType {

	/**
	 * Child slot indices used by getChild, getChildLazy and the per-child attribute tables; they
	 * must stay 0 and 1 to match the two-element tables and getNumberOfChildren.
	 */
	public final static int i_v = 0;
	public final static int i_transAttr = 1;

	/**
	 * Each child field holds either a pending value or its forced result; the typed getters
	 * overwrite it with the forced result.
	 */
	private Object child_v;
	private Object child_transAttr;

	/**
	 * Only the first child has a nonterminal type name here; the String child's entry is null.
	 */
	public final static String[] childTypes = new String[] {"silver:compiler:definition:flow:ast:VertexType", null}
	;

	/**
	 * The origin argument is accepted but not stored; only isUniqueInvocation reaches the
	 * superclass.
	 */
	public PtransAttrVertexType(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_v, Object c_transAttr) {
		super(isUniqueInvocation);
		this.child_v = c_v;
		this.child_transAttr = c_transAttr;
	}

	/**
	 * Shorthand constructors funnel into the full one, defaulting isUniqueInvocation to false and
	 * origin to null.
	 */
	public PtransAttrVertexType(final NOriginInfo origin, Object c_v, Object c_transAttr) {
		this(origin, false, c_v, c_transAttr);
	}

	public PtransAttrVertexType(final boolean isUniqueInvocation, Object c_v, Object c_transAttr) {
		this(null, isUniqueInvocation, c_v, c_transAttr);
	}

	public PtransAttrVertexType(Object c_v, Object c_transAttr) {
		this(null, c_v, c_transAttr);
	}

	public final NVertexType getChild_v() {
		// Util.demand forces the stored value, and writing it back means later calls skip
		// evaluation; the cast throws if the forced value is not an NVertexType.
		final NVertexType undecorated = (NVertexType) Util.demand(child_v);
		child_v = undecorated;
		return undecorated;
	}

	public final StringCatter getChild_transAttr() {
		final StringCatter undecorated = (StringCatter) Util.demand(child_transAttr);
		child_transAttr = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int i) {
		// Returns forced children; any index other than 0 or 1 yields null rather than an
		// exception.
		switch(i) {
			case i_v: return getChild_v();
			case i_transAttr: return getChild_transAttr();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns whatever the field currently holds, which is the pending value before the typed
		// getter runs and the forced value afterwards.
		switch(i) {
			case i_v: return child_v;
			case i_transAttr: return child_transAttr;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		// Neither child has a decoration site, so every index returns null.
		switch(i) {
			default: return null;
		}
	}

	/**
	 * The local-attribute count comes from Init and sizes every local table below, so all local
	 * lookups index within this range.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_transAttrVertexType;

	public final static String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NVertexType.num_inh_attrs];

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		// Indexed by inherited-attribute number; an index at or beyond NVertexType.num_inh_attrs
		// throws ArrayIndexOutOfBoundsException.
		return forwardInheritedAttributes[index];
	}

	public final static Lazy[] synthesizedAttributes = new Lazy[NVertexType.num_syn_attrs];

	/**
	 * One row per child; only the row for `v` is allocated in the static block, so the `transAttr`
	 * row stays null.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[2][];

	public final static Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public final int getNumberOfChildren() {
		// Matches the two child indices i_v and i_transAttr.
		return 2;
	}

	@Override
	public Lazy getSynthesized(int attrIndex) {
		return synthesizedAttributes[attrIndex];
	}



	/**
	 * Local equation, decoration-site and forward-flag tables, all indexed by the same local
	 * number `dcl`.
	 */
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];

	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];

	public final static boolean[] localIsForward = new boolean[num_local_attrs];

	@Override
	public Lazy getLocal(int dcl) {
		return localAttributes[dcl];
	}

	@Override
	public Lazy getLocalDecSite(int dcl) {
		return localDecSites[dcl];
	}

	@Override
	public boolean getLocalIsForward(int dcl) {
		return localIsForward[dcl];
	}

	@Override
	public Node evalUndecorate(DecoratedNode context) {
		// Rebuilds the node with the context's undecorated form of `v` and the stored `transAttr`
		// as is; the two-argument constructor leaves origin null and isUniqueInvocation false.
		return new PtransAttrVertexType(context.childUndecoratedLazy(i_v), child_transAttr);
	}

	@Override
	public boolean hasForward() {
		// Since this returns false, evalForward should never be reached, and it throws if it is.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:transAttrVertexType erroneously claimed to forward");
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:ast:transAttrVertexType";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forcing the child and unifying its runtime type with VertexType checks the child;
			// any SilverException is rewrapped with the child's name for tracing.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(getChild_v()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:definition:flow:ast:transAttrVertexType'", e);
		}
		try {
			// The same check for `transAttr` against String, so a wrongly typed child fails here
			// rather than later.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_transAttr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'transAttr' of production 'silver:compiler:definition:flow:ast:transAttrVertexType'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
	}

	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	@Override
	public Lazy[] getLocalInheritedAttributes(final int dcl) {
		return localInheritedAttributes[dcl];
	}

	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int dcl) {
		return localTransInheritedAttributes[dcl];
	}

	public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	@Override
	public Lazy[] getLocalTransDecSites(final int dcl) {
		return localTransDecSites[dcl];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	public final static Lazy[][] childTransDecSites = new Lazy[2][];

	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}

	/**
	 * Both children carry -1, meaning no inherited-context type variable for either.
	 */
	public final static int[] childInhContextTypeVars = new int[] {
	-1, 
	-1	};
	/**
	 * Java fills this array with zeros, since no entries are assigned here.
	 */
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// child 'v' is a nonterminal and receives inherited attributes
		childInheritedAttributes[i_v] = new Lazy[NVertexType.num_inh_attrs];
		// The trans-inherited tables for `v` are sized per synthesized attribute, one row or site
		// per attribute.
		childTransInheritedAttributes[i_v] = new Lazy[NVertexType.num_syn_attrs][];
		childTransDecSites[i_v] = new Lazy[NVertexType.num_syn_attrs];
	}

	/**
	 * Fills four synthesized slots (synVertex, inhVertex, fwdVertex, eqVertex); each slot reads
	 * null until this runs.
	 */
	static void initProductionAttributeDefinitions() {
		
		 
		// synVertex yields a one-argument function. Given a name it calls the inner child's
		// synVertex function with `transAttr` + "." + name, so with transAttr "a" and argument "x"
		// the inner factory receives "a.x".
		synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			 
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = (common.OriginContext)context.originCtx;
				
				return (common.NodeFactory<silver.compiler.definition.flow.ast.NFlowVertex>)(new common.NodeFactory<silver.compiler.definition.flow.ast.NFlowVertex>() {
					@Override
					public final silver.compiler.definition.flow.ast.NFlowVertex invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotImpl) {
						// The inner factory receives the lambda's own originCtx parameter, not the
						// outer context's, and gets its argument as a Thunk so the joined string
						// is built only when demanded.
						return (silver.compiler.definition.flow.ast.NFlowVertex)(((common.NodeFactory<silver.compiler.definition.flow.ast.NFlowVertex>)(context.childDecorated(i_v).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType))).
						
						
						invoke(originCtx, new Object[] { 
(new Thunk(new Thunk.Evaluable() {
 
public final Object eval() {
// Util.demandIndex forces the caller's first argument, which must be a StringCatter or the cast
// throws.
return (StringCatter)(new StringCatter((StringCatter)(context.childAsIs(i_transAttr)), (new StringCatter((new StringCatter(".")), (StringCatter)(Util.demandIndex(args, 0))))))
;
}
}))
 }, null));
					}
					
					// Reports the lambda's type as String -> FlowVertex, a function of one
					// parameter.
					public final TypeRep getType() {
						return (TypeRep) (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new BaseTypeRep("String")))), (new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))));
					}
					
					public final String toString() {
						return "lambda at silver:compiler:definition:flow:ast:VertexType.sv:75:18";
					}
				});
			}
		};

		 
		// inhVertex mirrors synVertex but delegates to the inner child's inhVertex, so transAttr
		// "a" and argument "x" again pass "a.x" to the inner factory.
		synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			 
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = (common.OriginContext)context.originCtx;
				
				return (common.NodeFactory<silver.compiler.definition.flow.ast.NFlowVertex>)(new common.NodeFactory<silver.compiler.definition.flow.ast.NFlowVertex>() {
					@Override
					public final silver.compiler.definition.flow.ast.NFlowVertex invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotImpl) {
						return (silver.compiler.definition.flow.ast.NFlowVertex)(((common.NodeFactory<silver.compiler.definition.flow.ast.NFlowVertex>)(context.childDecorated(i_v).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType))).
						
						
						invoke(originCtx, new Object[] { 
(new Thunk(new Thunk.Evaluable() {
 
public final Object eval() {
// The same prefixing as in synVertex: child string, then ".", then the forced first argument.
return (StringCatter)(new StringCatter((StringCatter)(context.childAsIs(i_transAttr)), (new StringCatter((new StringCatter(".")), (StringCatter)(Util.demandIndex(args, 0))))))
;
}
}))
 }, null));
					}
					
					public final TypeRep getType() {
						return (TypeRep) (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new BaseTypeRep("String")))), (new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))));
					}
					
					public final String toString() {
						return "lambda at silver:compiler:definition:flow:ast:VertexType.sv:76:18";
					}
				});
			}
		};

		 
		// fwdVertex is a vertex, not a function: it applies the inner child's synVertex to
		// `transAttr` + ".forward", so transAttr "a" gives the inner synVertex of "a.forward".
		synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_fwdVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			 
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = (common.OriginContext)context.originCtx;
				
				// A fresh OriginContext naming this node is used instead of the decoration's
				// originCtx, which is read above but not passed on.
				return (silver.compiler.definition.flow.ast.NFlowVertex)(((common.NodeFactory<silver.compiler.definition.flow.ast.NFlowVertex>)(context.childDecorated(i_v).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType))).
				
				invoke(new common.OriginContext(context.getNode(), null), new Object[] { 
(new Thunk(new Thunk.Evaluable() {
 
public final Object eval() {
return (StringCatter)(new StringCatter((StringCatter)(context.childAsIs(i_transAttr)), (new StringCatter(".forward"))))
;
}
}))
 }, null));
			}
		};

		 
		// eqVertex is a one-element list whose only vertex is the inner child's synVertex applied
		// to `transAttr` itself with no suffix; transAttr "a" gives [inner synVertex("a")].
		synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			 
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = (common.OriginContext)context.originCtx;
				
				return (Object)(Pcons.invoke(new common.OriginContext(context.getNode(), null), 
(new Thunk(new Thunk.Evaluable() {
 
public final Object eval() {
// The argument is passed as the child's lazy value, so `transAttr` is not forced until the inner
// factory needs it.
return (silver.compiler.definition.flow.ast.NFlowVertex)(((common.NodeFactory<silver.compiler.definition.flow.ast.NFlowVertex>)(context.childDecorated(i_v).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType))).
invoke(new common.OriginContext(context.getNode(), null), new Object[] { 
context.childAsIsLazy(i_transAttr)
 }, null))
;
}
})), ConsCell.nil))
;
			}
		};

	}

	/**
	 * Rebuilds this node kind from a generic AST and describes its shape for runtime type lookups.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtransAttrVertexType> {
		@Override
		public PtransAttrVertexType reify(final silver.core.NAST origAST, final common.ConsCell p_rules, final TypeRep t_resultType, final silver.core.NAST[] subtrees, final String[] annoNames, final silver.core.NAST[] annoTrees) {
			// This check runs only when Java assertions are enabled.
			assert(annoNames.length == annoTrees.length);

			final TypeRep t_expected = new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
			// Unification fails if the caller expects a type other than VertexType, for example
			// String.
			if (!TypeRep.unify(t_resultType, t_expected)) {
				throw new common.exceptions.SilverError("reify is constructing " + t_resultType.toString() + ", but found " + t_expected.toString() + " production silver:compiler:definition:flow:ast:transAttrVertexType AST.");
			}
			// Exactly two subtrees are required, in the order v then transAttr.
			if (subtrees.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:transAttrVertexType expected 2 child(ren), but got " + subtrees.length + ".");
			}
			final String[] expectedAnnoNames = new String[0];
			// No annotations are accepted, so any non-empty annoNames array is rejected.
			if (!Arrays.equals(annoNames, expectedAnnoNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:transAttrVertexType expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
			}
			Object c_v = null;
			Object c_transAttr;

			try {
				// Each child is reified against its own expected type; a failure is rewrapped with
				// the child name, the count 2 and its index (0 here, 1 below).
				c_v = Reflection.reify(p_rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), subtrees[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:transAttrVertexType", "v", 2, 0, e);
			}
			c_transAttr = null;

			try {
				c_transAttr = Reflection.reify(p_rules, new BaseTypeRep("String"), subtrees[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:transAttrVertexType", "transAttr", 2, 1, e);
			}
			// The result uses the shorthand constructor, so origin is null and isUniqueInvocation
			// is false.
			return new PtransAttrVertexType(c_v, c_transAttr);
		}

		@Override
		public PtransAttrVertexType constructDirect(final Object[] children, final Object[] annotations) {
			Object c_v;
			int count = 0;
			// Children are read by position, 0 then 1, and annotations are ignored; the array
			// needs at least two elements.
			c_v = children[count];
			count++;

			Object c_transAttr;
			c_transAttr = children[count];
			count++;


			count = 0;
			return new PtransAttrVertexType(c_v, c_transAttr);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:flow:ast:transAttrVertexType";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NVertexType> getNonterminalton() {
			return NVertexType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Yields "top::VertexType ::= v::VertexType transAttr::String ", with a trailing
			// space.
			String typeUnparse = "";
			typeUnparse += "top::VertexType ::= ";
			typeUnparse += "v::VertexType ";
			typeUnparse += "transAttr::String ";
			return typeUnparse;
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * A single shared Prodleton instance is returned by every node's getProdleton.
	 */
	public final static RTTIManager.Prodleton<PtransAttrVertexType> prodleton = new Prodleton();

	@Override
	public common.RTTIManager.Prodleton<PtransAttrVertexType> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NVertexType> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NVertexType> {
		@Override
		public final NVertexType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores the origin context and the annotations; children[0] and children[1] become
			// `v` and `transAttr` without being forced or type checked.
			return new PtransAttrVertexType(children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// The constructor's type is VertexType -> String -> VertexType, a function of two
			// parameters.
			return (AppTypeRep) (new AppTypeRep((new AppTypeRep((new AppTypeRep((new FunctionTypeRep(2, new String[0])), (new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")))), (new BaseTypeRep("String")))), (new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"))));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:ast:transAttrVertexType";
		}
	}
}
