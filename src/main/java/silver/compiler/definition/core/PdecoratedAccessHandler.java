/*
 * Defines an Expr production whose two children, an expression e and an attribute reference q, are
 * both already decorated, and which forwards to a production chosen from q's lookup result.
 * Constructors store each child as given, possibly as an unevaluated thunk; getChild_e and
 * getChild_q force it on first use and keep the forced node. evalForward reads q's found attribute
 * and, depending on it, invokes either the error handler's factory or the factory that q's
 * decorated attrDcl supplies. The static attribute tables are indexed by numbers from Init, and
 * initProductionAttributeDefinitions fills the unparse slot. Factory and Prodleton build instances
 * from a child array or from reflected ASTs, in the child order e then q.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PdecoratedAccessHandler extends NExpr {

	/**
	 * Child positions used by childDecorated and childDecoratedLazy; they must match the case
	 * labels in getChild and the array order read by Factory and constructDirect.
	 */
	public static final int i_e = 0;
	public static final int i_q = 1;
	public static final String[] childTypes = { null,null };
	/**
	 * Sizes every per-local-attribute array below, so these arrays always have the same length.
	 */
	public static final int num_local_attrs =
		Init.count_local__ON__silver_compiler_definition_core_decoratedAccessHandler;

	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * num_inh_attrs and num_syn_attrs are not qualified here, so they are the inherited counts of
	 * the Expr nonterminal class.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer index is the child position (0 for e, 1 for q); the static block sizes each inner
	 * array from that child's own nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	static {
		// Slot 0 (e, a Decorated Expr) uses Expr's attribute counts, while slot 1 (q) uses
		// QNameAttrOccur's counts, so each child has an array sized to the attributes its type
		// carries.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		childTransDecSites[0] = new Lazy[num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_syn_attrs];
	}
	public static final int[] childInhContextTypeVars = { -1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the value passed to the constructor or, after the first getChild_e call, the
	 * DecoratedNode it evaluated to.
	 */
	private Object child_e;
	private Object child_q;
	
	/**
	 * The other three constructors all chain to this one, defaulting origin to null and
	 * isUniqueInvocation to false; the superclass always receives true and the location
	 * annotation.
	 */
	public PdecoratedAccessHandler(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_q, final Object a_silver_core_location) {
		super(true, a_silver_core_location);
		child_e = c_e;
		child_q = c_q;
	}
	
	public PdecoratedAccessHandler(final NOriginInfo origin, final Object c_e, final Object c_q, final Object a_silver_core_location) {
		this(origin, false, c_e, c_q, a_silver_core_location);
	}
	
	public PdecoratedAccessHandler(final boolean isUniqueInvocation, final Object c_e, final Object c_q, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_e, c_q, a_silver_core_location);
	}
	
	public PdecoratedAccessHandler(final Object c_e, final Object c_q, final Object a_silver_core_location) {
		this(null, c_e, c_q, a_silver_core_location);
	}
	
	/**
	 * Util.demand evaluates the stored value, and writing the result back means later calls skip
	 * evaluation; the cast throws ClassCastException if the child is not a DecoratedNode.
	 */
	public final DecoratedNode getChild_e() {
		final DecoratedNode result = (DecoratedNode)Util.demand(child_e);
		child_e = result;
		return result;
	}
	
	public final DecoratedNode getChild_q() {
		final DecoratedNode result = (DecoratedNode)Util.demand(child_q);
		child_q = result;
		return result;
	}
	
	/**
	 * Forces the child through its getter; an index other than 0 or 1 yields null rather than an
	 * exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_e();
			case 1: return getChild_q();
			default: return null;
		}
	}
	
	/**
	 * Returns the stored value without forcing it, so callers may get a thunk or an already forced
	 * node.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_e;
			case 1: return child_q;
			default: return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * This and the following accessors index straight into the shared static tables, so an
	 * out-of-range key throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Rebuilds the source form as an access expression: undecorated e, a fresh "." token carrying
	 * a bogus location, undecorated q, and the location of the term that was decorated. The token
	 * and the location are thunks, so neither is built until the access production demands it.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Paccess(
			false,
			Thunk.transformUndecorate(context.childDecoratedLazy(i_e)),
			new Thunk(
			new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new TDot_t(
						new StringCatter("."),
						PbogusLoc.invoke(new OriginContext(context.getNode(), null))
					);
				}
				
			}),
			Thunk.transformUndecorate(context.childDecoratedLazy(i_q)),
			// location of the term that was decorated
			new Thunk(
			new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
				
			})
		);
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * The found attribute is read first, so q's attrDcl is decorated only when the lookup
	 * succeeded. That attrDcl is decorated with this node as parent and no inherited attributes
	 * supplied, and its decoratedAccessHandler attribute must be a NodeFactory. Whichever factory
	 * is chosen gets e and q as decorated lazies plus a location thunk in one array, with null as
	 * the third argument. For example, a q whose found is false forwards to the error handler no
	 * matter what e is.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Forward to the error handler if q was not found, otherwise to the handler given by q's attrDcl.
		return (Node)(
			!((Boolean)(
			context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur))
			).booleanValue()
			?
			PerrorDecoratedAccessHandler.factory.invokeNamedPartial(new int[] { 0 }, null, null)
			:
			(NodeFactory)((Decorable)context.childDecorated(i_q)
				.synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur))
				.decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null)
				.synthesized(Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo)
		).invoke(
			new OriginContext(context.getNode(), null),
			new Object[] {context.childDecoratedLazy(i_e), context.childDecoratedLazy(i_q), new Thunk<>(
			new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
				
			})},
			null
		);
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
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
	
	public static final RTTIManager.Prodleton<PdecoratedAccessHandler> prodleton = new Prodleton();

	@Override
	public String getName() {
		return "silver:compiler:definition:core:decoratedAccessHandler";
	}
	
	/**
	 * Forces both children and unifies each runtime type with its declared decorated type. A
	 * failed unification inside the try is rethrown as a TraceException naming child e or q. When
	 * both succeed, the result is Expr.
	 */
	@Override
	public final TypeRep getType() {
		try {

			if(!TypeRep.unify( new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_e())))
				throw new SilverInternalError("Unification failed."); // should never get here.
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:decoratedAccessHandler'", e);
		}
		try {

			if(!TypeRep.unify( new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_q())))
				throw new SilverInternalError("Unification failed."); // should never get here.
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:decoratedAccessHandler'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	
	@Override
	public RTTIManager.Prodleton<PdecoratedAccessHandler> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Must run before any unparse is demanded on this production, because the slot stays null
	 * until then. The value is unparse(e) appended to ("." appended to unparse(q)); with e
	 * unparsing to "x" and q to "a" the result is "x.a". The inner append sits in a thunk, so it
	 * is evaluated only when the outer append demands its second argument.
	 */
	static final void initProductionAttributeDefinitions() {
		
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] =
			new Lazy() {
				
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return

						new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { 
						// unparse(@e)
						context.childDecoratedSynthesizedLazy(i_e ,Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
						// ++ "."++ unparse(@q)
						new Thunk(
			new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { 
					new StringCatter("."),
					context.childDecoratedSynthesizedLazy(i_q ,Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)
					}, null);
				}
				
			})
						}, null);
				}
			};
		
	}
	
	/**
	 * Reads the child and annotation arrays by position (children 0 and 1, annotation 0) and
	 * ignores originCtx.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdecoratedAccessHandler(children[0], children[1], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type of the factory: a two-argument function with a named location
			// parameter, taking Decorated Expr, then Decorated QNameAttrOccur, then Location, and
			// yielding Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}),  new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:decoratedAccessHandler";
		}
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PdecoratedAccessHandler> {
		@Override
		public PdecoratedAccessHandler reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// Get all annotation values onto variables
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " +  resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:decoratedAccessHandler AST.");
			if(childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:core:decoratedAccessHandler expected 2 child(ren), but got " + childASTs.length + ".");
			
	{
					final String[] expectedAnnotationNames = {"silver:core:location"};
					if(!Arrays.equals(annotationNames, expectedAnnotationNames))
						throw new SilverError("Production silver:compiler:definition:core:decoratedAccessHandler expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			Object c_e = null, c_q = null, a_silver_core_location = null;
			// child e::Decorated Expr
			try {
				c_e = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decoratedAccessHandler", "e", 2, 0, e);
			}
			// child q::Decorated QNameAttrOccur
			try {
				c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decoratedAccessHandler", "q", 2, 1, e);
			}
			// annotation (: silver:core:Location :)
			try {
				// Only index 0 is read, which the name check above guarantees exists.
				a_silver_core_location= Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:decoratedAccessHandler", "silver:core:location", e);
			}
			return new PdecoratedAccessHandler(c_e, c_q, a_silver_core_location);
		}
		
		@Override
		public PdecoratedAccessHandler constructDirect(final Object[] children, final Object[] annos) {
			// Reads children positions 0 and 1, then restarts the counter to read the annotation
			// at position 0; nothing checks array lengths, so shorter arrays throw
			// ArrayIndexOutOfBoundsException.
			int counter = 0; // to gracefully handle any insertions below
			final Object c_e = children[counter];
			counter++;
			final Object c_q = children[counter];
			counter++;
			
			counter = 0; // Little "reset" between children & annos
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PdecoratedAccessHandler(c_e, c_q, a_silver_core_location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:definition:core:decoratedAccessHandler";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// The declared signature shown in reflective type output; both children use the
			// Decorated! form.
			return "top::Expr ::= e::Decorated! Expr q::Decorated! QNameAttrOccur ";
		}
		
		@Override
		public int getChildCount() {
			return 2;
		}
		
		@Override
		public int getAnnoCount() {
			return 1;
		}
		
		/**
		 * Returns the inherited-attribute name table that this class inherits from the Expr
		 * nonterminal class.
		 */
		public String[] getOccursInh() {
			return PdecoratedAccessHandler.occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		/**
		 * Hands out the shared static array itself, so any change made through it affects every
		 * instance of this production.
		 */
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
}
