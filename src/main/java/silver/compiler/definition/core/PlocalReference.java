/*
 * Defines the expression node for a reference to a local value, which holds one child (a decorated
 * QName) plus a location annotation. Static tables of lazy equations, indexed by attribute numbers
 * from Init, describe how its attributes are computed. The instance getters just index those
 * tables. The tables stay null until initProductionAttributeDefinitions fills in the unparse,
 * freeVars and typerep equations, and each of these reads the QName child through
 * context.childDecorated(i_q). Prodleton rebuilds nodes from reflected ASTs and Factory builds
 * them from plain argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.env.PisDecorable;
import silver.compiler.definition.type.NType;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.util.treeset.PfromList;

public final class PlocalReference extends silver.compiler.definition.core.NExpr {

	/**
	 * Index of the only child; getChild, getChildLazy and every equation's childDecorated call use
	 * this slot.
	 */
	public static final int i_q = 0;
/**
 * Starts as whatever the constructor was given and is overwritten with the result of Util.demand
 * the first time getChild_q runs, so later reads reuse that value.
 */
private Object child_q;
/**
 * The originInfo and isUniqueInvocation arguments are accepted but not stored; only the child and
 * location reach the node, so every overload builds the same state.
 */
public PlocalReference(final NOriginInfo originInfo, final boolean isUniqueInvocation, final Object c_q, final Object a_location) {
		super(true, a_location);
		this.child_q = c_q;
	
}
	public PlocalReference(final boolean isUniqueInvocation, final Object c_q, final Object a_location) {
		this(null, isUniqueInvocation, c_q, a_location);
	}
	public PlocalReference(final NOriginInfo originInfo, final Object c_q, final Object a_location) {
		this(originInfo, false, c_q, a_location);
	}
	/**
	 * The two-argument form is the one that reify, constructDirect and Factory.invoke call.
	 */
	public PlocalReference(final Object c_q, final Object a_location) {
		this(null, c_q, a_location);
	}
	/**
	 * The cast throws ClassCastException if the demanded child is not a DecoratedNode.
	 */
	public final DecoratedNode getChild_q() {
		this.child_q = Util.demand(this.child_q);
		return (DecoratedNode)this.child_q;
	}
	/**
	 * Any index other than i_q yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i_q:
			return this.getChild_q();
		default: return null;
		}
	}
	/**
	 * Returns the field without demanding it, so the result is the raw constructor argument until
	 * getChild_q has run and the demanded value afterwards.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_q:
			return this.child_q;
		default: return null;
		}
	}
	@Override
  public final Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
    }
  }
	public final int getNumberOfChildren() {
		return 1;
	}

	  
	/**
	 * One entry for the single child, left null.
	 */
	public static final String[] childTypes = {null};
	
	/**
	 * Every local-attribute array below is sized by this count, so an index at or past it throws
	 * ArrayIndexOutOfBoundsException in the local getters.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_localReference;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Nothing in this class fills these entries, which matches hasForward returning false.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * The collection of synthesized attribute equation right-hand sides.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The collection of inherited attribute equation right-hand sides for children,
	 * indexed by child.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	/**
	 * The collection of synthesized attribute equation right-hand sides of
	 * transitive inherited attribute equations defined by this production.
	 */
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	/**
	 * The collection of declaration sites of attributes.
	 */
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	/**
	 * The collection of local attribute equation right-hand sides.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/**
	 * The collection of declaration sites of local attributes.
	 */
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	
	/*
	 * false if the attribute is not defined with the forward keyword
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	/**
	 * The collection of inherited attribute equation right-hand sides for local attributes,
	 * indexed by local attribute.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Transitive inherited attribute equations of local attributes.
	 */
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	/**
	 * Declaration site information of transitive inherited attributes of local attributes.
	 */
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * A collection indicating the types of inherited attributes that were imposed upon children.
	 * 
	 * Note that this is a collection per the CHILD, not the attribute
	 */
	public static final int[] childInhContextTypeVars = {-1};
	
	/**
	 * A collection indicating the types of inherited attributes that were imposed upon attribute
	 * decorated sites.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
		// Child 0's tables are sized by QName's attribute counts because the child is a QName, so
		// they are indexed by QName attribute numbers rather than Expr ones.
		childInheritedAttributes[0] = new common.Lazy[NQName.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[NQName.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[NQName.num_syn_attrs];
	}
	
	/**
	 * Until this runs, getSynthesized returns null for the unparse, freeVars and typerep indices.
	 * The unparse and typerep slots are overwritten each time it is called.
	 */
	static void initProductionAttributeDefinitions() {
		
		// Unparse is just the child QName's unparse value, with nothing added around it.
		PlocalReference.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] =
				new common.Lazy() {
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return ((DecoratedNode)context.childDecorated(i_q)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
					}
				};
		
		// freeVars is a collection attribute, so its container is created only when the slot is
		// empty; this keeps pieces that were added earlier instead of replacing them.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		}
		
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).
			addPiece(
				new common.Lazy() {
					// The piece is a tree set built from a one-element list holding the child's
					// name, ordered by the String Ord instance. The name is passed through
					// childDecoratedSynthesizedLazy, so it is only looked up when the list is
					// forced.
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return PfromList.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), new common.Thunk(
							new common.Thunk.Evaluable() 
									{
										public final Object eval() {
										  return Pcons.invoke(new OriginContext(context.getNode(), null), (context.childDecoratedSynthesizedLazy(i_q, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)), common.ConsCell.nil);
										}
									}
						));
					}
				}
			);
		
		// A decorable type is referenced as a nonterminal or decorated type; otherwise the plain mono type is used.
		PlocalReference.synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] =
				new common.Lazy() {
					// The child's lookupValue gives a typeScheme, which is decorated with this
					// node as context. Its monoType goes lazily, with the inherited env, to
					// isDecorable. When that is true the result is asNtOrDecType; otherwise it is
					// monoType cast to NType. The lookup and decorate chain is repeated in the
					// chosen branch and is not shared with the thunk.
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return PisDecorable.invoke(new OriginContext(context.getNode(), null), new common.Thunk(
							new common.Thunk.Evaluable() 
									{
										public final Object eval() {
										  return ((Decorable)((DecoratedNode)((DecoratedNode)context.childDecorated(i_q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
										}
									}
							)
						, ((context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)))).booleanValue() ? ((Decorable)((DecoratedNode)((DecoratedNode)context.childDecorated(i_q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_PolyType) :
											((NType)((Decorable)((DecoratedNode)((DecoratedNode)context.childDecorated(i_q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType));
					}
				};
		
	}
	
	/**
	 * Like the getters below, this indexes a static table directly, with no check beyond Java's
	 * array bounds.
	 */
	public common.Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	public common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	
	public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}
	public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}
	
	public common.Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}
	public common.Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}
	
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public common.Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}
	
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}
	
	@SuppressWarnings("unchecked")
	public common.Lazy getLocal(final int index) {
			return localAttributes[index];
	}
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	
	/**
	 * Same fully qualified name that Prodleton.getName and Factory.toString return.
	 */
	public String getName() { return "silver:compiler:definition:core:localReference"; }
	/**
	 * Forces the child and unifies its runtime type with Decorated QName. A unification failure
	 * throws SilverInternalError. A SilverException raised in the try block is rewrapped as a
	 * TraceException naming child q.
	 */
	public final TypeRep getType() {
		try {
				if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_q()))) {
					throw new SilverInternalError("Unification failed.");
				}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:localReference'", e);
		}
		// The result type is always plain Expr, whatever the child's type.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	
	/**
	 * Never reached in normal evaluation, because hasForward reports false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:localReference erroneously claimed to forward");
	}
	public boolean hasForward() {
		return false;
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	/**
	 * Undecorating produces a baseExpr node, not a localReference. Its child is the lazily
	 * undecorated QName, and its location is read lazily from the term that was decorated, cast to
	 * Alocation.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
	return new silver.compiler.definition.core.PbaseExpr(false, 
		common.Thunk.transformUndecorate(context.childDecoratedLazy(i_q)), 
		
		new common.Thunk(
			new common.Thunk.Evaluable() {
				public Object eval() { 
				return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).
					getAnno_silver_core_location();
					}
				
			}
		));
}
	
	/**
	 * Shared by every instance; getProdleton returns this same object.
	 */
	public static final RTTIManager.Prodleton<silver.compiler.definition.core.PlocalReference> prodleton = new Prodleton();
	public RTTIManager.Prodleton<silver.compiler.definition.core.PlocalReference> getProdleton() {
		return prodleton;
	}
	public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.definition.core.PlocalReference> {
		
		/**
		 * The checks run in order: resultType must unify with Expr, there must be exactly one
		 * child AST, and the annotation names must equal exactly {"silver:core:location"} in count
		 * and order. For example, two child ASTs give "expected 1 child(ren), but got 2." Only
		 * then are the child and annotation reified. The assert only runs when assertions are
		 * enabled.
		 */
		public PlocalReference reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			
			Object c_q = null;
			Object a_location = null;
			
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:localReference AST.");
			
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:core:localReference expected 1 child(ren), but got " + childASTs.length + ".");
			
			String[] expectedAnnotationNames = {"silver:core:location"};
			
				if(!java.util.Arrays.equals(annotationNames,expectedAnnotationNames))
					throw new SilverError("Production silver:compiler:definition:core:localReference expected " + Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
				
			
				try {
					// The child is reified against the Decorated QName type, matching what getType
					// checks on a built node.
					c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
				} catch (SilverException e) {
					// Reify failures are wrapped with the production and child name so the trace
					// shows where a nested AST went wrong.
					throw new ChildReifyTraceException("silver:compiler:definition:core:localReference", "q", 1, 0, e);
				}
			
				try {
	
					// The single annotation slot must hold a Location, since the name check above
					// fixed its position at index 0.
					a_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
				} catch (SilverException e) {
					throw new AnnotationReifyTraceException("silver:compiler:definition:core:localReference", "silver:core:location", e);
				}
			
			
			return new PlocalReference(
					
					c_q, 
					
					a_location
					);
		}
		
		/**
		 * Reads children[0] and annotations[0]. The counter is reset to 0 between them because the
		 * two arrays are indexed separately. Extra entries are ignored, and an empty array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public PlocalReference constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			
			Object c_q = children[counter];
			counter++;
			
			counter = 0;
			
			Object a_location = annotations[counter];
			counter++;
			
			return new PlocalReference(
					
					c_q,
					
					a_location
					);
			}
		
		public String getName() {
			return "silver:compiler:definition:core:localReference";
		}
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		@SuppressWarnings("unchecked")
		public String getTypeUnparse() {
			// The signature text shows the child as a unique-decorated QName and the result as
			// Expr.
			return "top::Expr ::= q::Decorated! QName ";
		}
		
		public int getChildCount() {
			return 1;
		}
		
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		/**
		 * One annotation, the location checked in reify.
		 */
		public int getAnnoCount() { return 1; }
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		public Factory() { super(); }
		/**
		 * originCtx is not passed on, so the node is built from the first child and first
		 * annotation alone, as in constructDirect.
		 */
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.definition.core.PlocalReference(
			    children[0], 
			    annotations[0] );
			}
		
			
			/**
			 * Builds the type as a one-child function constructor with a named annotation
			 * "location", applied in turn to Decorated QName, then Location, then the result type
			 * Expr.
			 */
			public final AppTypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }),
				    new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")),
				    new BaseTypeRep("silver:compiler:definition:core:Expr"));
			}

		public final String toString() {return "silver:compiler:definition:core:localReference";}
	}
	
    /**
     * One shared factory instance serves every caller that builds this production through
     * NodeFactory.
     */
    public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	
}
