/*
 * Implements the binary `++` expression node of the compiler's tree: two expression children, an
 * operator token between them, and a location annotation. Children are stored unevaluated and
 * forced on first access, and the forced value replaces the stored one. The one synthesized
 * attribute defined here is unparse, which joins the children's unparse strings with " ++ ". All
 * other meaning comes from forwarding: evalForward rewrites the node into an application of
 * silver:core:append to the two operands. The nested Prodleton and Factory classes build instances
 * from reflected ASTs, from plain arrays, or through a generic factory call.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;

public final class PplusPlus extends silver.compiler.definition.core.NExpr {


	/**
	 * Child positions shared by getChild, getChildLazy, the context child accessors and the error
	 * reports in reify; e1 is 0, op is 1 and e2 is 2.
	 */
	public static final int i_e1 = 0;
	public static final int i_op = 1;
	public static final int i_e2 = 2;
	/**
	 * Only the two expression children carry a nonterminal name; the operator slot is null because
	 * it holds a terminal token.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};

	/**
	 * Attribute tables below are static, so every plusPlus node shares one set of definitions
	 * indexed by attribute number; instances only hold their children.
	 */
	public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_plusPlus;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * Sized for three children, but the static block allocates rows only for positions 0 and 2, so
	 * slot 1 for the token stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * One entry per child, each -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Rows for e1 use the Expr attribute counts; transitive rows are indexed by synthesized
		// attribute number.
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NExpr.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
	}

	/**
	 * Each child field holds either a thunk or an already forced value; the typed getters
	 * overwrite it with the forced value.
	 */
	private Object child_e1;
	private Object child_op;
	private Object child_e2;

	/**
	 * The origin argument is accepted here, but only isUniqueInvocation and the location
	 * annotation reach the superclass.
	 */
	public PplusPlus(final NOriginInfo origin, boolean isUniqueInvocation, Object c_e1, Object c_op, Object c_e2, Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		child_e1 = c_e1;
		child_op = c_op;
		child_e2 = c_e2;
	}

	/**
	 * The other three constructors fill in false for isUniqueInvocation and/or null for origin,
	 * then delegate to the full constructor.
	 */
	public PplusPlus(final NOriginInfo origin, Object c_e1, Object c_op, Object c_e2, Object a_silver_core_location) {
		this(origin, false, c_e1, c_op, c_e2, a_silver_core_location);
	}

	public PplusPlus(boolean isUniqueInvocation, Object c_e1, Object c_op, Object c_e2, Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_e1, c_op, c_e2, a_silver_core_location);
	}

	public PplusPlus(Object c_e1, Object c_op, Object c_e2, Object a_silver_core_location) {
		this(null, false, c_e1, c_op, c_e2, a_silver_core_location);
	}

	/**
	 * Util.demand forces the stored value, and writing the result back means later calls skip
	 * evaluation; a stored value of the wrong type fails at the cast.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e1() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) Util.demand(child_e1);
		child_e1 = result;
		return result;
	}

	public final silver.compiler.definition.core.TPlusPlus_t getChild_op() {
		silver.compiler.definition.core.TPlusPlus_t result = (silver.compiler.definition.core.TPlusPlus_t) Util.demand(child_op);
		child_op = result;
		return result;
	}

	public final silver.compiler.definition.core.NExpr getChild_e2() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) Util.demand(child_e2);
		child_e2 = result;
		return result;
	}

	/**
	 * Forces the requested child; any index outside 0 to 2 yields null rather than an exception.
	 */
	@Override public Object getChild(int i) {
switch (i) {
		case 0: return getChild_e1();
		case 1: return getChild_op();
		case 2: return getChild_e2();
		default: return null;
}
	}
	/**
	 * Returns the child as stored, which may still be an unevaluated thunk; nothing is forced or
	 * cached here.
	 */
	@Override public Object getChildLazy(int i) {
switch (i) {
		case 0: return child_e1;
		case 1: return child_op;
		case 2: return child_e2;
		default: return null;
}
	}
	/**
	 * No child has a declaration site, so every index yields null.
	 */
	@Override
   public common.Lazy getChildDecSite(final int i) {
   switch(i) {
   default: return null;
   }
  }
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}





	/**
	 * These getters index straight into the shared static tables, so an index past a table's size
	 * throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int dcls) {
		return localInheritedAttributes[dcls];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int dcls) {
		return childInheritedAttributes[dcls];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int dcls) {
		return localTransInheritedAttributes[dcls];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int dcls) {
		return childTransInheritedAttributes[dcls];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int dcls) {
		return localTransDecSites[dcls];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int dcls) {
		return childTransDecSites[dcls];
	}






	/**
	 * Rebuilds an undecorated copy from the context's undecorated children; the operator is reused
	 * as stored because a terminal needs no undecoration.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PplusPlus(context.childUndecoratedLazy(i_e1), child_op, context.childUndecoratedLazy(i_e2), anno_silver_core_location);
	}

	/**
	 * Returning true makes the runtime consult evalForward for any attribute this production does
	 * not define itself.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	// Forwards to silver:core:append(e1, e2)
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Builds the call tree applicationExpr(baseExpr(qName), "(", args, ")", location), with
		// every piece wrapped in a Thunk so nothing is constructed until demanded; for example,
		// `xs ++ ys` forwards to `silver:core:append(xs, ys)`.
		return new silver.compiler.definition.core.PapplicationExpr(false, new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		return new silver.compiler.definition.core.PbaseExpr(false, new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		// The function name takes the operator token's location, so problems with the name are
		// reported at the `++`.
		return silver.compiler.definition.core.PqName.invoke(new OriginContext(context.getNode(), null), ((silver.compiler.definition.core.TPlusPlus_t) context.childAsIs(PplusPlus.i_op)).location, new common.StringCatter("silver:core:append"));

	}
}), ((silver.compiler.definition.core.TPlusPlus_t) context.childAsIs(PplusPlus.i_op)).location);

	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		// The parentheses and comma never appeared in the source, so they are given PbogusLoc
		// locations instead of real ones.
		return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));

	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		// Argument lists nest leftwards: snocAppExprs(oneAppExprs(e1), comma, e2) gives e1 first
		// and e2 second, matching append's parameter order.
		return new silver.compiler.definition.core.PsnocAppExprs(false, new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		return new silver.compiler.definition.core.PoneAppExprs(false, new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		// The argument is the undecorated term taken from the child's decorated form, so append
		// receives e1 as a fresh tree to decorate itself.
		return new silver.compiler.definition.core.PpresentAppExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(PplusPlus.i_e1)), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		// Argument locations come from the location annotation on the term this context decorated,
		// that is, this plusPlus node.
		return ((silver.core.Alocation) Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();

	}
}));

	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		return ((silver.core.Alocation) Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();

	}
}));

	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		return new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));

	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		// The e2 argument is built the same way as e1 and appended to the right of the list.
		return new silver.compiler.definition.core.PpresentAppExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(PplusPlus.i_e2)), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		return ((silver.core.Alocation) Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();

	}
}));

	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		return ((silver.core.Alocation) Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();

	}
}));

	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));

	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {

		// The whole application takes the same location as this node, so errors on the forwarded
		// call point at the original `++` expression.
		return ((silver.core.Alocation) Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();

	}
}));
	}

	@Override
	public  Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	@Override
   public Lazy getLocal(final int index) {
   return localAttributes[index];
  }
	@Override
   public Lazy getLocalDecSite(final int index) {
   return localDecSites[index];
  }
	@Override
   public boolean getLocalIsForward(final int index) {
   return localIsForward[index];
  }
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:plusPlus";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Each check forces a child and unifies its runtime type with the declared one; a
			// failure is wrapped in a TraceException that names the child.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:plusPlus'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:PlusPlus_t"), Reflection.getType(getChild_op()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'op' of production 'silver:compiler:definition:core:plusPlus'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:plusPlus'", e);
		}
		// Reached only after all three children unify; the node itself is always an Expr.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Installs the unparse definition into the shared table and must run before any node's unparse
	 * is demanded. For example, if e1 unparses to "a" and e2 to "b", the result is "a" + (" ++ " +
	 * "b") = "a ++ b".
	 */
	static void initProductionAttributeDefinitions() {
		// unparse = e1.unparse ++ " ++ " ++ e2.unparse
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PplusPlus.i_e1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {

		// The right part is inside a Thunk, so e2's unparse is concatenated only when the outer
		// append demands it.
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" ++ "), context.childDecoratedSynthesizedLazy(PplusPlus.i_e2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);

	}
})}, null);
			}
		};
	}





	/**
	 * Single shared runtime type info object; getProdleton returns it for every instance.
	 */
	public static final RTTIManager.Prodleton<PplusPlus> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PplusPlus> {
		/**
		 * Validates in a fixed order before building anything: result type, child count, then
		 * annotation names. Only then does it reify each child and the annotation against its
		 * expected type. Each failure is rethrown with the production and child name.
		 */
		@Override
		public PplusPlus reify(final NAST origAST,
		                       final ConsCell rules,
		                       final TypeRep resultType,
		                       final NAST[] childASTs,
		                       final String[] annotationNames,
		                       final NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled.
			assert (annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;

			// Check that we construct the type we think we do
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:plusPlus AST.");
			}

			// Check the # of children
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:core:plusPlus expected " + 3 + " child(ren), but got " + childASTs.length + ".");
			}

			// Check the annotation names
			String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals compares length and order, so exactly one annotation named
			// silver:core:location passes; this also guarantees that annotationASTs[0] exists
			// below.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:plusPlus expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Reify all the children
			Object c_e1 = null;
			try {
				// Children are reified from their ASTs in positional order, each against the type
				// the production declares for it.
				c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:plusPlus", "e1", 3, i_e1, e);
			}
			Object c_op = null;
			try {
				c_op = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:PlusPlus_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:plusPlus", "op", 3, i_op, e);
			}
			Object c_e2 = null;
			try {
				c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:plusPlus", "e2", 3, i_e2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:plusPlus", "silver:core:location", e);
			}

			// Create the node
			return new PplusPlus(c_e1, c_op, c_e2, a_silver_core_location);
		}

		@SuppressWarnings("unchecked")
		@Override
		public PplusPlus constructDirect(Object[] children, Object[] annos) {
			// Reads the children in e1, op, e2 order, then resets the counter for the annotation
			// array; there is no length check, so short arrays throw
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			Object c_e1 = children[counter];
			counter++;
			Object c_op = children[counter];
			counter++;
			Object c_e2 = children[counter];
			counter++;
			
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;
			
			return new PplusPlus(c_e1, c_op, c_e2, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:plusPlus";
		}

		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature used when the production's type is printed.
			return "top::Expr ::= e1::Expr op::\'++\' e2::Expr ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<PplusPlus> getProdleton() {
		return prodleton;
	}

	/**
	 * Generic constructor entry point; invoke maps children[0..2] and annotations[0] positionally
	 * to e1, op, e2 and location.
	 */
	@SuppressWarnings("rawtypes")
	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PplusPlus(children[0], children[1], children[2], annotations[0]);
		}
		@Override
	   public final AppTypeRep getType() {
	   // Type of the production as a function: three positional parameters plus a named location
	   // annotation, applied to Expr, PlusPlus_t, Expr and Location in turn, with Expr as the
	   // result type.
	   return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:PlusPlus_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), (new BaseTypeRep("silver:compiler:definition:core:Expr")));
	 }
		@Override
		public final String toString() { return "silver:compiler:definition:core:plusPlus"; }
	}

}
