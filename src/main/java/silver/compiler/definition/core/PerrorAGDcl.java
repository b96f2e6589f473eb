/*
 * Defines the declaration node that carries a list of messages (child e) plus a location
 * annotation: it adds those messages to the errors collection and unparses them inside a "{-
 * Errors: ... -}" block. The attribute equation tables are static, shared by every instance and
 * filled by initProductionAttributeDefinitions, while the instance accessors only index into them.
 * Nodes are built through the constructors, the Factory, or the Prodleton's reify and
 * constructDirect paths, and all of these funnel into the same four-argument constructor. The
 * child is held lazily and is replaced by its demanded value the first time it is read.
 */
package silver.compiler.definition.core;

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
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PmessagesToString;

public final class PerrorAGDcl extends NAGDcl  {

	/**
	 * Position of the only child; the attribute equations below read the message list through this
	 * index.
	 */
	public static final int i_e = 0; // silver:langutil:Message list=e
	public static final String[] childTypes = { null };
	/**
	 * Local attribute count supplied by Init; it sizes every per-local table below, so those
	 * tables all share one length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorAGDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, and the only child sits at index i_e.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * A single null entry, so the child has no translation-attribute inherited tables.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = {null};
	public static final Lazy[][] childTransDecSites = new Lazy[1][];


	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];



	/**
	 * A single -1 entry for the one child.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs]; //just currently filled with zeros

	/**
	 * Holds either the not-yet-evaluated value passed in or, after getChild_e has run, the
	 * demanded ConsCell that replaced it.
	 */
	private Object childE; // Object from common.Lazy

	public PerrorAGDcl(final NOriginInfo origin,final Object c_e, final Object a_silver_core_location){
		this(origin, false, c_e, a_silver_core_location);}

	public PerrorAGDcl(final Object c_e, final Object a_silver_core_location){
		this(false, c_e, a_silver_core_location);}

	public PerrorAGDcl(final NOriginInfo origin,final boolean isUniqueInvocation, final Object c_e, final Object a_silver_core_location){
		// a_silver_core_location is the location annotation and is held by the superclass; c_e is the message list
		// child, kept lazily until first demanded.
		super(isUniqueInvocation, a_silver_core_location);
		this.childE = c_e;
	}

	public PerrorAGDcl(final boolean isUniqueInvocation, final Object c_e, final Object a_silver_core_location){
		this(null, isUniqueInvocation, c_e, a_silver_core_location);}

	/**
	 * Forces the child with Util.demand and writes the result back into childE so later calls skip
	 * re-evaluation; the cast fails at runtime if the demanded value is not a ConsCell.
	 */
	public final ConsCell getChild_e()  {
		final ConsCell result = (ConsCell)Util.demand(childE);
		childE = result;
		return result;
	}


 
	/**
	 * Only index 0 exists, and any other index yields null instead of throwing.
	 */
	public final Object getChild(final int index) {

		switch(index) {
			case 0: return getChild_e();
			default: return null;
		}
	}

	/**
	 * Returns childE as stored, which is already the forced list if getChild_e has run before.
	 */
	public final Object getChildLazy(final int index) {

		switch(index) {
			case 0: return childE;
			default: return null;
		}
	}

	/**
	 * The production declares no child decoration sites, so every index falls through to null.
	 */
	public final Lazy getChildDecSite(final int index) {

		switch(index) {
		
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 1;
	}

	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public final Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public final Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

 
	public final Node evalUndecorate(DecoratedNode context) {
		return this;
	} 

	public final boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward() returning false, and it signals that
	 * inconsistency as an internal error.
	 */
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public final Lazy getLocal(final int key) {
		return localAttributes[key];} 
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];} 
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];} 

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	
  public String getName() {
    return "silver:compiler:definition:core:errorAGDcl";
  }

  
	/**
	 * Forces child e and checks its runtime type against [silver:langutil:Message] by unification;
	 * any SilverException raised in the block is wrapped with the child and production names
	 * before it propagates.
	 */
	public final TypeRep getType() {
		try {
			// Unify the child's actual type with the type declared by the production,
			// then return the type of the LHS.
			if (!TypeRep.unify( 
				new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:langutil:Message")), 
				Reflection.getType(getChild_e()) )) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			// Wrap it as a java exception that's nice, for good measure.
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:errorAGDcl'", e);
		}
		// The child check above does not feed into the result, so the left-hand side type is
		// always the fixed AGDcl base type.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); // Already unified
	}

  static void initProductionAttributeDefinitions() {
    
		// unparse concatenates three pieces, so a message list rendered as text T becomes "{-
		// Errors:\n" + T + " -}"; the child is passed lazily to messagesToString.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] =  new Lazy() {
			public final Object eval(final DecoratedNode context) {
				 OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("{- Errors:\n"),new StringCatter(PmessagesToString.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_e)),new StringCatter(" -}")));
			}
		}; 

		// The errors collection entry is created only when the slot is still empty, so a
		// collection already installed there keeps its earlier pieces and this production just
		// appends its own.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
	((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(
		new Lazy() {
			public final Object eval(final DecoratedNode context) {
				 OriginContext originCtx = context.originCtx;
				// This production's contribution to errors is the child message list itself, taken
				// undecorated.
				return context.childAsIs(i_e);
			}
		}
	);


	}

  
	/**
	 * Runtime type information for this production, returned by getProdleton and used for
	 * reflective construction.
	 */
	public static final RTTIManager.Prodleton<PerrorAGDcl> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PerrorAGDcl> {

		@Override
		public final String getName() { return "silver:compiler:definition:core:errorAGDcl"; }

		@Override
		public final RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }

		@Override
		public final String getTypeUnparse() { return "top::AGDcl ::= e::[Message] "; }
		
		@Override
		public final int getChildCount() { return 1; }
		
		@Override
		public final int getAnnoCount() { return 1; }

		public final String[] getOccursInh() { return occurs_inh; }

		@Override
		public final String[] getChildTypes() { return childTypes; }

		@Override
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		
		@Override
		public final PerrorAGDcl reify(final NAST originAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// annotationNames and annotationASTs are parallel arrays; the annotation AST is read
			// at index 0 below on the basis of that pairing.
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;

			final Object childE;
			final Object annotation_silver_core_location;

			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// The requested result type must unify with AGDcl; otherwise reify cannot build this
			// production and reports the mismatch.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:core:errorAGDcl" + " AST.");
			}
			// Exactly one child AST is accepted, because the production has one child.
			if(childASTs.length != 1) {
				throw new SilverError("Production " + "silver:compiler:definition:core:errorAGDcl" + " expected " +
						 "1" + " child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the names to match exactly in count and order, so the array
			// must be just "silver:core:location"; a missing or extra annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + "silver:compiler:definition:core:errorAGDcl" + " expected " +
						Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object reifiedChild;
			try {
				// Reifies the single child as a message list; failures are rethrown with the
				// production and child name attached so the trace shows where reification broke.
				reifiedChild = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[0]);
			} catch (SilverException e) {
				// Wrap it as a call stack exception and pass it up
				throw new ChildReifyTraceException("silver:compiler:definition:core:errorAGDcl", "e", 1, 0, e);
			}
			childE = reifiedChild;
			
			// Index 0 is safe here because the name check above guarantees exactly one annotation.
			try {
				// Use our 'rules' algebra to reify the annotation.
				reifiedChild = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				// Wrap it as a call stack exception and pass it up
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:errorAGDcl", "silver:core:location", e);
			}
			annotation_silver_core_location = reifiedChild;
			
			// Uses the two-argument constructor, so the reified node has no origin and is not a
			// unique invocation.
			return new PerrorAGDcl(childE, annotation_silver_core_location);
		}


		@Override
		public final PerrorAGDcl constructDirect(final Object[] children, final Object[] annos) {
			// Takes children[0] and annos[0] with a counter reset between the arrays; there is no
			// length check, so an empty array throws ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object childE = children[counter];
			
			counter++;

			counter = 0;
			final Object annotation_silver_core_location = annos[counter];
			
			counter++;

			return new PerrorAGDcl(childE, annotation_silver_core_location);
		}

	};

  
  public final RTTIManager.Prodleton<PerrorAGDcl> getProdleton() {
    return prodleton;
  }

  
	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke
				(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not used; the node is built from the first child and the first
			// annotation only.
			return new PerrorAGDcl(children[0], annotations[0]);
		}

		public final AppTypeRep getType() {
			// Describes the constructor as a function with one positional [Message] parameter and
			// one named "location" parameter of type Location that returns AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		public final String toString() {
			return "silver:compiler:definition:core:errorAGDcl";
		}
	}
 
}
