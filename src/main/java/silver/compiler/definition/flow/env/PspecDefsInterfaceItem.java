/*
 * Defines a tree node that is one kind of InterfaceItem, holding a single child: a list of tuples
 * (String, String, [String], [String]) encoded as nested Pairs. Instance accessors read from
 * static tables shared by every node of this production, and initProductionAttributeDefinitions
 * fills those tables, so it must run before any attribute is demanded. Prodleton rebuilds a node
 * from an AST by checking the result type, the child count and the absence of annotations, then
 * reifying the child. Factory builds a node from a plain children array. The attribute definitions
 * compare two items for equality, add the child list to the specDefs collection and add true to
 * hasSpecDefs.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.driver.util.NInterfaceItem;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_silver_core_Pair_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PspecDefsInterfaceItem extends NInterfaceItem  {


	/**
	 * Main constructor, which every other constructor reaches; _origin is accepted but never
	 * stored, and only the uniqueness flag goes to the superclass.
	 */
	public PspecDefsInterfaceItem(final NOriginInfo _origin, boolean isUniqueInvocation, Object child_val) {
		super(isUniqueInvocation);
		this.child_val = child_val;
	}
	/**
	 * Delegates with isUniqueInvocation set to false.
	 */
	public PspecDefsInterfaceItem(final NOriginInfo _origin, Object child_val) {
		this(_origin, false, child_val);
	}
	/**
	 * Delegates with a null origin.
	 */
	public PspecDefsInterfaceItem(boolean isUniqueInvocation, Object child_val) {
		this(null, isUniqueInvocation, child_val);
	}
	/**
	 * Shortest form: null origin and a non-unique invocation, as used by Prodleton and Factory.
	 */
	public PspecDefsInterfaceItem(Object child_val) {
		this(null, child_val);
	}
	// Stored as Object so it can stay lazy; replaced by the demanded ConsCell on first access.
	private	Object	child_val;

	/**
	 * Forces the stored child and writes it back, so a later getChildLazy returns the evaluated
	 * list instead of the thunk; a value that is not a ConsCell fails the cast here.
	 */
	public final ConsCell getChild_val() {
		ConsCell result = (ConsCell) Util.demand(child_val);
		child_val = result;
		return result;
	}
	/**
	 * Only index 0 exists; any other index yields null instead of throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild_val();
			default: return null;
		}
	}
	/**
	 * Returns the raw field, which is either still lazy or already forced by an earlier
	 * getChild_val.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_val;
			default: return null;
		}
	}
	/**
	 * The child has no decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}
	/**
	 * Must stay in step with the single case in getChild and getChildLazy.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	// Attribute getters

	@Override
	public Lazy getSynthesized(final int i) {
		// All getters below index the static tables shared by every instance; an entry stays null
		// unless initProductionAttributeDefinitions set it, and a key outside the table's size
		// throws.
		return synthesizedAttributes[i];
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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:env:specDefsInterfaceItem erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int key) {
		return forwardInheritedAttributes[key];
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
	public final String getNameOfLocalAttr(final int key) {
		return occurs_local[key];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:env:specDefsInterfaceItem";
	}

	// Checks the child's type against [(String,String,[String],[String])]
	@Override
	public final TypeRep getType() {
		// Forcing the child here means computing the type evaluates the whole list's spine as far
		// as Reflection.getType needs it; a shape mismatch or any SilverException is rethrown with
		// the production and child name.
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))))), Reflection.getType(getChild_val()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:definition:flow:env:specDefsInterfaceItem'", e);
		}
		// The node's own type is fixed and does not depend on the child.
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}

	/**
	 * The count comes from Init, so all arrays sized by it have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_specDefsInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];

	// To hold lazy nullary-production constants for each inherited attribute
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	// To hold lazy nullary-production constants for each inh-trans attribute
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	// To hold decoration sites for inh-trans attrs
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	// To hold the definitions of local attributes
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	// To hold the synthesized decoration sites for each local
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	// To hold whether a given local is the forward
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	// To hold lazy nullary-production constants for each inherited attribute
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	// To hold lazy nullary-production constants for each inh-trans attribute
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	// To hold decoration sites for inh-trans attrs
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * One entry per child, matching the single child.
	 */
	public static final String[] childTypes = new String[] {
		null
	};
	// To hold the type variable identifier for the additional variable of an inherited context
	public static final int[] childInhContextTypeVars	= new int[] {-1};
	/**
	 * Left at Java's default of zero for every local.
	 */
	public static final int[] localInhContextTypeVars	= new int[num_local_attrs];

	/**
	 * Single shared instance that answers runtime type questions about this production.
	 */
	public static final RTTIManager.Prodleton<PspecDefsInterfaceItem> prodleton = new Prodleton();

	/**
	 * Supports building this node from an AST and describing its shape at runtime.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PspecDefsInterfaceItem> {
		@Override
		public PspecDefsInterfaceItem reify(NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are parallel arrays, so their lengths must match.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			// Fails early when the caller expects some type other than InterfaceItem, before any
			// child is reified.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:env:specDefsInterfaceItem AST.");
			}
			// Exactly one child AST is accepted; zero or two both fail with the count in the
			// message.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:flow:env:specDefsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[] {  };
			// The expected list is empty, so the check passes only when no annotation names are
			// given.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:env:specDefsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Initialised so the variable is definitely assigned when the try block is left by an
			// exception.
			Object child_val = null;
			try {
				// Reifies the child against the same nested Pair type that getType checks, passing
				// the rewrite rules through.
				child_val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))))), childASTs[0]); 
			} catch (SilverException e) {
				// Rewraps the failure so the trace names this production and its child val.
				throw new ChildReifyTraceException("silver:compiler:definition:flow:env:specDefsInterfaceItem", "val", 1, 0, e);
			}
			return new silver.compiler.definition.flow.env.PspecDefsInterfaceItem(child_val);
		}
		@Override
		public silver.compiler.definition.flow.env.PspecDefsInterfaceItem constructDirect(final Object[] children, final Object[] annotations) {
			int i = 0;
			final Object child_val = children[i++];
			i = 0;
			return new silver.compiler.definition.flow.env.PspecDefsInterfaceItem(child_val);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:flow:env:specDefsInterfaceItem";
		}
		@Override
		public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
			return silver.compiler.driver.util.NInterfaceItem.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Human-readable signature: one child of the list-of-tuples type producing an
			// InterfaceItem.
			return "top::InterfaceItem ::= val::[(String,String,[String],[String])] ";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return silver.compiler.definition.flow.env.PspecDefsInterfaceItem.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return silver.compiler.definition.flow.env.PspecDefsInterfaceItem.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return silver.compiler.definition.flow.env.PspecDefsInterfaceItem.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PspecDefsInterfaceItem> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory that builds this production as a function value.
	 */
	public static final NodeFactory<silver.compiler.driver.util.NInterfaceItem> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.driver.util.NInterfaceItem> {
		@Override
		public final silver.compiler.driver.util.NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; the origin context and annotations are ignored.
			return new PspecDefsInterfaceItem(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A one-argument function type from the list-of-tuples type to InterfaceItem.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:specDefsInterfaceItem";
		}
	}

	// Attribute definitions
	static void initProductionAttributeDefinitions() {
		// isEqual holds only when the node given through the inherited compareTo attribute is also
		// this production, possibly reached through forwards, and the two child lists are equal
		// element by element.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						// The other node is fetched lazily and demanded only when the pattern
						// match starts.
						final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() {
								 return (DecoratedNode) context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem); 
							}
						});return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
public final Boolean eval() {
// Fallback for a scrutinee that is not this production and cannot forward any further; its outer
// thunk ends by returning false.
final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
public final Boolean eval() {
return (Boolean) new Thunk<Boolean>(new Thunk .Evaluable<Boolean>(){
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env Equality.sv:40:8\n")));
}
});
return false;
}
}).eval();
}

});
// Loops over the scrutinee: a match compares children, a forwarding node is replaced by its
// forward and tried again, and anything else takes matchFail.
return new PatternLazy<DecoratedNode, Boolean>() {
@Override public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
	final DecoratedNode scrutinee = scrutineeIter;
	final Node scrutineeNode = scrutinee.getNode();
	// Binds the other node's child without decorating it, as the value to compare against.
	if (scrutineeNode instanceof silver.compiler.definition.flow.env.PspecDefsInterfaceItem) {final Thunk<ConsCell> pvVal2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
 public final ConsCell eval() {
 return (ConsCell) scrutinee.childAsIs(0);
 }
 });return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) matchFail.eval();
}
});return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<ConsCell> val2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
 public final ConsCell eval() {
 return pvVal2 .eval();
 }
 });return ((Boolean) ((NodeFactory) Util.uncheckedCast(
		new Isilver_core_Eq_List_a0(
			new Isilver_core_Eq_silver_core_Pair_a0_a1(
				new Isilver_core_Eq_String(), new Isilver_core_Eq_silver_core_Pair_a0_a1(
					new Isilver_core_Eq_String(), new Isilver_core_Eq_silver_core_Pair_a0_a1(
						new Isilver_core_Eq_List_a0(
							new Isilver_core_Eq_String()), new Isilver_core_Eq_List_a0(
								new Isilver_core_Eq_String()))))).getMember_eq()))
 	.invoke(
		new OriginContext(context.getNode(), null), 
		new Object[]{ 
			context.childAsIsLazy(0),val2
		},
		null)).booleanValue();
}

}).eval();
}

}).eval();
}
						// Loop exit: a node that does not forward can never become this
						// production, so the match fails here.
						if (!scrutineeIter.getNode().hasForward()) return (Boolean) matchFail.eval();
						else scrutineeIter = scrutineeIter.forward();
					}
				}

}.eval(context,
 (DecoratedNode)
 matchExpr.eval());
}
}).eval();
}
});
}
		};
		// The collection is created only when the slot is still empty, so whichever definition
		// runs first creates it and later ones add pieces to it.
		if (synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem] == null)
			synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// This production's contribution to specDefs is its child list, taken as is.
					return context.childAsIs(0);}
			});
		// Same create-if-absent step for hasSpecDefs, so contributions from several definitions
		// share one collection.
		if (synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem] == null)
			synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasSpecDefs(Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Any node of this production reports true as its contribution, whatever its
					// list holds, even when the list is empty.
					return true;}
			});
	}}
